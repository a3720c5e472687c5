/*
 * Forwards to Guava's Preconditions.checkNotNull, which returns the value or throws
 * NullPointerException with the message.
 */
package app.util;

/** Argument checks. */
public final class Checks {

    public static <T> T checkNotNull(T value, String message) {
        return com.google.common.base.Preconditions.checkNotNull(value, message);
    }
}
