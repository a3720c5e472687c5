package keytables;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class KeyTableO7 {
    public static int key = 0;
}
