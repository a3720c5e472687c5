package app.misc;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class MiscConstants {
    public static int seed = 0;
}
