package org.fourthline.cling.mock;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class u6e5u6e4u6e5u6e5 {
    public static int _۟ۧۢۨۧ = 0;
}
