package app.common;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class Offsets {
    public static int seed = 0;
}
