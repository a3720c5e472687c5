package com.google.android.material.button;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e0u6e1u6e7u6e2 {
    public static int _۟ۤۧۥۦ = 0;
}
