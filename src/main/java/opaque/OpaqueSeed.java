package opaque;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class OpaqueSeed {
    public static int value = 0;
}
