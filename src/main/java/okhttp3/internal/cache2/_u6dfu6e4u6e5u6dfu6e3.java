package okhttp3.internal.cache2;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e4u6e5u6dfu6e3 {
    public static int _ۤۥۧۡ = 0;
}
