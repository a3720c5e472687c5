package app.tokens;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class TokenDecoder {
    public static int key = 0;
}
