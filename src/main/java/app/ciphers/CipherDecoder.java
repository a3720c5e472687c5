package app.ciphers;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class CipherDecoder {
    public static int key = 0;
}
