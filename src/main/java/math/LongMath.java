package math;

import app.prefs.Setting;

import java.math.RoundingMode;
import java.util.Objects;

public final class LongMath {

    /**
     * A zero q throws ArithmeticException from the division itself; an exact quotient is returned
     * for every mode.
     */
    public static long divide(long p, long q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        long div = p / q; // throws if q == 0
        long rem = p - q * div; // equals p % q

        if (rem == 0) {
            return div;
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * the true quotient, held in signum.
         */
        int signum = (int) ((p ^ q) >> 63) | 1;
        // (p ^ q) >> 63 is 0 or -1, and OR-ing 1 turns that into 1 or -1.
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                Setting.checkRoundingUnnecessary(rem == 0);
            // falls through
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                long absRem = Math.abs(rem);
                // For 7/2, rem 1 gives 1 - (2 - 1) = 0, exactly on the half mark.
                long cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                // subtracting two nonnegative longs can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    increment = (mode == RoundingMode.HALF_UP
                            || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    /**
     * gcd(0, b) is b and gcd(a, 0) is a, so gcd(0, 0) is 0.
     */
    public static long gcd(long a, long b) {
        Setting.checkNonNegative("a", a);
        Setting.checkNonNegative("b", b);
        if (a == 0) {
            // 0 % b == 0, so b divides a
            return b;
        } else if (b == 0) {
            return a; // similar logic
        }
        /*
         * Uses the binary GCD algorithm.
         */
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos; // divide out all 2s
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos; // divide out all 2s
        while (a != b) { // both a, b are odd
            // The key to the binary GCD algorithm is as follows:
            // Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
            // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

            long delta = a - b; // can't overflow, since a and b are nonnegative
            // e.g. a = 3, b = 9: delta -6, the shifted mask is all ones, so this is -6; a becomes
            // 6, then 3 after the shift, and b becomes 3.
            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            // equivalent to Math.min(delta, 0)
            a = delta - minDeltaOrZero - minDeltaOrZero; // sets a to Math.abs(a - b)
            // a is now nonnegative and even
            b += minDeltaOrZero; // sets b to min(old a, b)
            a >>= Long.numberOfTrailingZeros(a); // divide out all 2s, since 2 doesn't divide b
        }
        // Restores the shared powers of two; e.g. gcd(12, 18) reduces 3 and 9 to 3, then shifts by
        // min(2, 1) to give 6.
        return a << Math.min(aTwos, bTwos);
    }


    /**
     * Returns a * b, or on overflow Long.MAX_VALUE or Long.MIN_VALUE by the product's sign,
     * instead of throwing.
     */
    public static long checkedMultiply(long a, long b) {
        // Counts the free high bits of both operands for either sign; e.g. a = b = 1 gives 63 + 0
        // + 63 + 0 = 126, taking the fast path.
        int leadingZeros =
                Long.numberOfLeadingZeros(a)
                        + Long.numberOfLeadingZeros(~a)
                        + Long.numberOfLeadingZeros(b)
                        + Long.numberOfLeadingZeros(~b);
        /*
         * If leadingZeros > Long.SIZE + 1 it's definitely fine, if it's < Long.SIZE it's definitely
         * bad. We do the leadingZeros check to avoid the division below if at all possible.
         *
         * Otherwise, if b == Long.MIN_VALUE, then the only allowed values of a are 0 and 1. We take
         * care of all a < 0 with their own check, because in particular, the case a == -1 will
         * incorrectly pass the division check below.
         *
         * In all other cases, we check that (a * b) / a == b is exact.
         */
        if (leadingZeros > Long.SIZE + 1) {
            return a * b;
        }
        // Long.MAX_VALUE for a positive product, Long.MIN_VALUE for a negative one
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        // Any negative a times Long.MIN_VALUE overflows; -1 would pass the division check, since
        // MIN_VALUE / -1 wraps back to MIN_VALUE.
        if ((leadingZeros < Long.SIZE) | (a < 0 & b == Long.MIN_VALUE)) {
            // overflow: saturate
            return limit;
        }
        long result = a * b;
        // a == 0 avoids dividing by zero; a zero product is always exact.
        if (a == 0 || result / a == b) {
            return result;
        }
        return limit;
    }

}
