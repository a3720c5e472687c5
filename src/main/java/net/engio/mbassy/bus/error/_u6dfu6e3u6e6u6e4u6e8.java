package net.engio.mbassy.bus.error;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e3u6e6u6e4u6e8 {
    public static int _ۤۤۤۦ = 0;
}
