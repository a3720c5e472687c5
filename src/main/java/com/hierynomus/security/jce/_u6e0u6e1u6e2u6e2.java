package com.hierynomus.security.jce;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6e0u6e1u6e2u6e2 {
    public static int _۟ۥۢۨۢ = 0;
}
