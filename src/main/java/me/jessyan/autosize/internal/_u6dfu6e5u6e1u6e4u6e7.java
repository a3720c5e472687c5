package me.jessyan.autosize.internal;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e5u6e1u6e4u6e7 {
    public static int _۟۠ۧۤۡ = 0;
}
