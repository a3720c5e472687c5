/*
 * Tests whether a double holds an integer value by checking that no significand bit lies below the
 * binary point; non-finite values fail and zero passes first.
 */
package math;

import com.google.common.base.Preconditions;

import network.NetworkUtils;

public final class DoubleMath {

    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    public static boolean isMathematicalInteger(double x) {
        if (!NetworkUtils.isFinite(x)) {
            return false;
        }
        if (x == 0.0) {
            return true;
        }
        Preconditions.checkArgument(NetworkUtils.isFinite(x), "not a normal value");
        int exponent = Math.getExponent(x);
        long bits = Double.doubleToRawLongBits(x) & 0xfffffffffffffL;
        // significand with the implicit leading bit restored for normal values
        long significand = exponent == -1023 ? bits << 1 : bits | 0x10000000000000L;
        // E.g. 6.0 has exponent 2 and a significand with 51 trailing zeros, and 52 - 51 = 1 <= 2,
        // so it passes; 0.5 has exponent -1 and 0 trailing-bit span, so it fails.
        return 52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(x);
    }

}
