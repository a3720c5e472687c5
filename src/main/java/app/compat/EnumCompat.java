package app.compat;

/** Compares an enum's ordinal value with a code. */
public final class EnumCompat {
    public static boolean matches(int expected, int code) {
        return expected == code;
    }
}
