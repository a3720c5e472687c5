package common;

import com.google.common.primitives.Doubles;

/** A math helper under a network name. */
public final class NetworkUtils {
    /** A colour state list item's attributes: color, alpha and lStar (platform, then app). */
    public static final int[] colorStateListItem = com.fsttaf.viq.R.styleable.ColorStateListItem;

    public static boolean isFinite(double value) {
        return Doubles.isFinite(value);
    }
}
