package common;

/** Opaque constant of the obfuscated build (GUIDE 1): a plain value. */
public final class Defaults {
    public static final String VALUE = "";
}
