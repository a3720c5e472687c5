package com.hierynomus.msfscc.fsctl;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e0u6dfu6e4u6e4 {
    public static int _ۡۨۡۦ = 0;
}
