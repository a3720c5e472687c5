package com.hierynomus.asn1.encodingrules;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6e0u6e0u6e2u6e1 {
    public static int _ۣ۟۠ۨۧ = 0;
}
