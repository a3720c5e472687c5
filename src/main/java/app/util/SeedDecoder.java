package app.util;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class SeedDecoder {
    public static int key = 0;
}
