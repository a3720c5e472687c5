/*
 * Unit tests that pin down the expected results of IntMath, LongMath and DoubleMath for rounding
 * division, unsigned 16-bit conversion, gcd, multiplication and integer checks on doubles.
 */
package math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.RoundingMode;

import org.junit.Test;

public class MathTest {
    @Test
    public void intDivideRoundsOnlyInexactQuotients() {
        // 7/2 is 3.5, so each mode below must pick 3 or 4 (or -3 or -4 for -7) by its own rule;
        // HALF_EVEN takes the even neighbour, 4.
        assertEquals(3, IntMath.divide(7, 2, RoundingMode.DOWN));
        assertEquals(4, IntMath.divide(7, 2, RoundingMode.UP));
        assertEquals(-4, IntMath.divide(-7, 2, RoundingMode.FLOOR));
        assertEquals(-3, IntMath.divide(-7, 2, RoundingMode.CEILING));
        assertEquals(4, IntMath.divide(7, 2, RoundingMode.HALF_EVEN));
        // 5/2 = 2.5 sits exactly on the half, where HALF_EVEN and HALF_DOWN both expect 2; 7/3 =
        // 2.33 lies below the half, so HALF_UP still gives 2.
        assertEquals(2, IntMath.divide(5, 2, RoundingMode.HALF_EVEN));
        assertEquals(2, IntMath.divide(5, 2, RoundingMode.HALF_DOWN));
        assertEquals(2, IntMath.divide(7, 3, RoundingMode.HALF_UP));
        // UNNECESSARY must pass through the exact 6/2 unchanged but throw ArithmeticException for
        // the inexact 7/2.
        assertEquals(3, IntMath.divide(6, 2, RoundingMode.UNNECESSARY));
        try {
            IntMath.divide(7, 2, RoundingMode.UNNECESSARY);
            fail();
        } catch (ArithmeticException expected) {
        }
        // The expected values keep only the low 16 bits: -1 is 0xFFFF = 65535, and 65537 = 0x10001
        // leaves 1.
        assertEquals(65535, IntMath.toUnsignedShortValue(-1));
        assertEquals(1, IntMath.toUnsignedShortValue(65537));
    }

    @Test
    public void longMath() {
        assertEquals(-4L, LongMath.divide(-7, 2, RoundingMode.FLOOR));
        try {
            LongMath.divide(7, 2, RoundingMode.UNNECESSARY);
            fail();
        } catch (ArithmeticException expected) {
        }
        // gcd(0, 5) is expected to be 5, while a negative argument must throw
        // IllegalArgumentException.
        assertEquals(6L, LongMath.gcd(12, 18));
        assertEquals(5L, LongMath.gcd(0, 5));
        try {
            LongMath.gcd(-1, 5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(6L, LongMath.checkedMultiply(2, 3));
        assertEquals(Long.MAX_VALUE, LongMath.checkedMultiply(Long.MAX_VALUE, 2));
        assertEquals(Long.MIN_VALUE, LongMath.checkedMultiply(Long.MAX_VALUE, -2));
        assertEquals(Long.MAX_VALUE, LongMath.checkedMultiply(-1, Long.MIN_VALUE));
    }

    @Test
    public void doubleIsMathematicalInteger() {
        // -0.0 counts as an integer, and so does 1e20, which lies beyond the long range; a
        // fraction, NaN and infinity do not.
        assertTrue(DoubleMath.isMathematicalInteger(0.0));
        assertTrue(DoubleMath.isMathematicalInteger(-0.0));
        assertTrue(DoubleMath.isMathematicalInteger(1e20));
        assertTrue(DoubleMath.isMathematicalInteger(-3.0));
        assertFalse(DoubleMath.isMathematicalInteger(2.5));
        assertFalse(DoubleMath.isMathematicalInteger(Double.NaN));
        assertFalse(DoubleMath.isMathematicalInteger(Double.POSITIVE_INFINITY));
    }
}
