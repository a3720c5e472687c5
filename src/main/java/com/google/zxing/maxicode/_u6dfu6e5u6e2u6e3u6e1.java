package com.google.zxing.maxicode;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e5u6e2u6e3u6e1 {
    public static int _۟ۧۧۡ۠ = 0;
}
