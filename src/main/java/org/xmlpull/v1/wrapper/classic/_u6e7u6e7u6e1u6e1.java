package org.xmlpull.v1.wrapper.classic;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6e7u6e7u6e1u6e1 {
    public static int ۦۦ۟۟ = 0;
}
