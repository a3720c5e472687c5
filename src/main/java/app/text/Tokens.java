package app.text;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class Tokens {
    public static int seed = 0;
}
