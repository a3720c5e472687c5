/*
 * Static helpers for view colors that keep no state between calls. A null ColorStateList is
 * replaced by a transparent one, and on API 22 to 27 a warning is logged for a transparent default
 * color. A RippleDrawable is built from an inset oval mask and the theme's highlight color, and a
 * state set is tested for enabled plus interactive.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.fsttaf.viq.R;

import app.res.ColorLoader;
import app.theme.ThemeAttrs;

public final class ColorStates {

  public static final String TAG = ColorStates.class.getSimpleName();

  /**
   * The state set used to read the enabled+pressed color in fixDefaultColor.
   */
  public static final int[] enabledPressedStates = new int[] {
    android.R.attr.state_enabled,
    android.R.attr.state_pressed
  };

  /**
   * Any non-null input comes back as the same list, so the API check only decides whether to log.
   */
  public static ColorStateList fixDefaultColor(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    int sdkInt = android.os.Build.VERSION.SDK_INT;
    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1
        && sdkInt <= Build.VERSION_CODES.O_MR1) {

      // On API 22 to 27, warn when the default color is transparent while the
      // enabled+pressed color is not.

      if (Color.alpha(colorStateList.getDefaultColor()) == 0
          && Color.alpha(colorStateList.getColorForState(enabledPressedStates, 0)) != 0) {
        // getColorForState returns the 0 fallback when no entry matches, and its alpha is 0, so
        // such lists never log.
        Log.w(TAG, "Use a non-transparent color for the default color as it will be "
            + "used to finish ripple animations.");
        return colorStateList;
      }
    }

    return colorStateList;
  }

  public static final class RippleFactory {

    public static Drawable create(Context context, int boundInsets) {
      return buildRipple(context, boundInsets);
    }

    private static Drawable buildRipple(Context context, int boundInsets) {
      // White oval mask, inset on every side
      GradientDrawable maskShape = new GradientDrawable();
      maskShape.setColor(Color.WHITE);
      maskShape.setShape(GradientDrawable.OVAL);
      // The white oval is shrunk by boundInsets pixels on each side and serves as the mask that
      // bounds the ripple.
      InsetDrawable rippleMask = new InsetDrawable(maskShape, boundInsets, boundInsets, boundInsets, boundInsets);

      ColorStateList fillColor = ColorStateList.valueOf(Color.TRANSPARENT);
      TypedValue rippleColor = ThemeAttrs.resolve(context, R.attr.colorControlHighlight);
      // A nonzero resource id loads a ColorStateList, an id of 0 takes the raw data as a color,
      // and an unresolved attribute gives null, which becomes transparent.
      ColorStateList value = rippleColor != null ? rippleColor.resourceId != 0 ? ColorLoader.getColorStateList(context,
              rippleColor.resourceId) : ColorStateList.valueOf(rippleColor.data) : null;
      if (value == null)
        value = fillColor;
      return new RippleDrawable(value, null, rippleMask);
    }
  }

  /**
   * Determines if a state list implies being both enabled and interactive (
   * {@link android.R.attr#state_enabled} and one of ({@link android.R.attr#state_pressed},
   * {@link android.R.attr#state_focused}, or {@link android.R.attr#state_hovered}).
   *
   * @param stateSet to check
   * @return if the state set is enabled and interactive
   */
  public static boolean isEnabledAndInteractive(int[] stateSet) {
    boolean enabled = false;
    boolean interactive = false;

    // Order and duplicates don't matter: an empty array gives false, {state_enabled,
    // state_pressed} gives true, and {state_pressed} alone gives false.
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        interactive = true;
      }
    }

    return enabled && interactive;
  }
}
