package app.masks;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class MaskDecoder {
    public static int key = 0;
}
