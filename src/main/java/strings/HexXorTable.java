package strings;

/** Opaque constant (GUIDE 1): a plain value for the unused mask methods of the string decoders. */
public final class HexXorTable {
    public static int seed = 0;
}
