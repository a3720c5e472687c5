package org.mozilla.javascript.tools.jsc;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6e2u6e1u6e2u6e6 {
    public static int _ۣ۟۠ۧ = 0;
}
