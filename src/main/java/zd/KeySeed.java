package zd;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class KeySeed {
    public static int value = 0;
}
