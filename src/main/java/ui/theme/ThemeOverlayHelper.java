/*
 * Returns either base unchanged or a new ContextThemeWrapper for the overlay read from the view's
 * attributes.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.fsttaf.viq.R;

/**
 * Wraps base in a ContextThemeWrapper only when the view's attributes name a materialThemeOverlay, then reapplies
 * any explicit theme attribute on top of that overlay.
 */
public final class ThemeOverlayHelper {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = base.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // Skipping when base already wraps the same overlay id avoids nesting a second, identical
        // wrapper.
        boolean theSame = base instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) base).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !theSame) {
            ContextThemeWrapper context = new ContextThemeWrapper(base, themeOverlayId);
            // Theme attributes are read from base, not from the new wrapper, and index 0
            // (android:theme) wins over index 1 when both are set.
            TypedArray ta = base.obtainStyledAttributes(attrs, themeAttrs);
            int android_theme = ta.getResourceId(0, 0);
            int custom_theme = ta.getResourceId(1, 0);
            ta.recycle();
            int theme = android_theme != 0 ? android_theme : custom_theme;
            if (theme != 0) {
                // Passing true for force lets the explicit theme overwrite values the overlay
                // already set.
                context.getTheme().applyStyle(theme, true);
            }
            return context;
        }
        return base;
    }

}
