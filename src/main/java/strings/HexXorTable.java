package strings;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class HexXorTable {
    public static int seed = 0;
}
