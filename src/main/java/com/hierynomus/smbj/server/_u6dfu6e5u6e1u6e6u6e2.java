package com.hierynomus.smbj.server;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e5u6e1u6e6u6e2 {
    public static int _۟۟۟ۨۦ = 0;
}
