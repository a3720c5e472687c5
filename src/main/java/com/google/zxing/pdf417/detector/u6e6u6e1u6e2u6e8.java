package com.google.zxing.pdf417.detector;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class u6e6u6e1u6e2u6e8 {
    public static int _۟ۤۧۡ۟ = 0;
}
