package okhttp3.internal.platform.android;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6e2u6e8u6e2u6e0 {
    public static int _ۣ۟ۦۧۤ = 0;
}
