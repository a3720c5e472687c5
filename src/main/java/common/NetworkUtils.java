package common;

import com.google.common.primitives.Doubles;

/** A math helper under a network name. */
public final class NetworkUtils {
    public static boolean isFinite(double value) {
        return Doubles.isFinite(value);
    }
}
