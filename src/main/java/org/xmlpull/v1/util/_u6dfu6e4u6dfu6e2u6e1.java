package org.xmlpull.v1.util;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e4u6dfu6e2u6e1 {
    public static int _۟۟ۨۡۡ = 0;
}
