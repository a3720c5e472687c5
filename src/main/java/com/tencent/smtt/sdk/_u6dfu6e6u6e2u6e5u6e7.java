package com.tencent.smtt.sdk;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e6u6e2u6e5u6e7 {
    public static int _ۡۥۣ = 0;
}
