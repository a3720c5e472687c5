package app.theme;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute lookups. */
public final class ThemeAttrs {

    /** The theme's value for attr, or null when the theme doesn't set it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
