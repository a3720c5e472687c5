package com.hierynomus.msdtyp.ace;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e3u6e1u6e8u6e5 {
    public static int _ۣۢۦۢ = 0;
}
