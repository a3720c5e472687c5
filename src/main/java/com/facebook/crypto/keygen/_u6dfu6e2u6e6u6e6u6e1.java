package com.facebook.crypto.keygen;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e2u6e6u6e6u6e1 {
    public static int _۟۠ۤ۟ۢ = 0;
}
