package app.strings2;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class SeedHolder {
    public static int seed = 0;
}
