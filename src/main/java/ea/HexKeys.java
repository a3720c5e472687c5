package ea;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class HexKeys {
    public static int KEY = 0;
}
