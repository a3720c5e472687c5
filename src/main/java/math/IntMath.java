package math;

import app.prefs.Setting;

import java.math.RoundingMode;
import java.util.Objects;

public final class IntMath {

    /**
     * Divides p by q, rounding only an inexact quotient by mode; an exact quotient is returned
     * unchanged for every mode.
     */
    public static int divide(int p, int q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = p / q;
        int rem = p - q * div; // equal to (p % q)

        if (rem == 0) {
            return div;
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * the true quotient, held in signum.
         */
        int signum = (p ^ q) >> 31 | 1;
        // signum is 1 when p and q share a sign and -1 otherwise, so adding it moves the result
        // away from zero.
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // rem is never zero here, because exact quotients returned above.
                Setting.checkRoundingUnnecessary((rem == 0));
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
                int absRem = Math.abs(rem);
                // For 7/2, rem 1 gives 1 - (2 - 1) = 0, exactly half; for 7/3 it gives 1 - 2 = -1,
                // so it rounds toward zero.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                // subtracting two nonnegative ints can't overflow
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
     * Java % keeps the dividend's sign, so negative values are shifted up; -1 gives 65535 and
     * 65537 gives 1.
     */
    public static int toUnsignedShortValue(int value) {
        int res = value % 65536;
        if (res < 0) {
            res += 65536;
        }
        return res;
    }

}
