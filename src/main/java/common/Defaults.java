package common;

/** Opaque constant of the obfuscated build: a plain value. */
public final class Defaults {
    public static final String VALUE = "";
}
