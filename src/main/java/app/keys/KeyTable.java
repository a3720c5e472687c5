package app.keys;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class KeyTable {
    public static int seed = 0;
}
