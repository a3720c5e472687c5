package styling;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute reads with a default. */
public final class AttrUtils {

    /** The theme's boolean for attr, or defaultValue when the theme doesn't set it as a boolean. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
