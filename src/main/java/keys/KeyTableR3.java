package keys;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class KeyTableR3 {
    public static int key = 0;
}
