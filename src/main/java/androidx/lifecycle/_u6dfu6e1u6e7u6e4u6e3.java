package androidx.lifecycle;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e1u6e7u6e4u6e3 {
    public static int _۟ۢۡۧۦ = 0;
}
