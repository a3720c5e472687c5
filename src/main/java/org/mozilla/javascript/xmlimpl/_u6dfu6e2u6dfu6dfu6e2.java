package org.mozilla.javascript.xmlimpl;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e2u6dfu6dfu6e2 {
    public static int _۟ۥ۠ۦ۠ = 0;
}
