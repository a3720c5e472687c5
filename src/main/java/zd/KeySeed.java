package zd;

/** Opaque constant (GUIDE 1): a plain value for the unused mask methods of the string decoders. */
public final class KeySeed {
    public static int value = 0;
}
