package com.forcetech.android;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e1u6e5u6e1u6e0 {
    public static int _۟۠۟ۢ۠ = 0;
}
