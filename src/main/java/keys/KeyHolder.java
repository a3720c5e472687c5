package keys;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class KeyHolder {
    public static int marker = 0;
    public static int seed = 0;
}
