package com.facebook.crypto.mac;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6e7u6e2u6dfu6df {
    public static int _ۢۢۢۢ = 0;
}
