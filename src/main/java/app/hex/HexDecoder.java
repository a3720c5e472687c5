package app.hex;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class HexDecoder {
    public static int key = 0;
}
