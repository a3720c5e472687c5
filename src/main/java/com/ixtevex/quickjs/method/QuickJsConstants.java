package com.ixtevex.quickjs.method;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class QuickJsConstants {
    public static int seed = 0;
}
