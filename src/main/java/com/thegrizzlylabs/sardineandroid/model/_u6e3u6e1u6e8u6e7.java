package com.thegrizzlylabs.sardineandroid.model;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6e3u6e1u6e8u6e7 {
    public static int ۥۥۤ = 0;
}
