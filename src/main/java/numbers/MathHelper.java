/*
 * Bounds an int to a range; clamp(12, 0, 10) gives 10.
 */
package numbers;

/** Number helpers. */
public final class MathHelper {

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
