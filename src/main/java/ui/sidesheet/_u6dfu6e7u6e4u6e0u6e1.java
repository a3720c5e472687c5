package ui.sidesheet;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class _u6dfu6e7u6e4u6e0u6e1 {
    public static int _ۣ۟۟ۨۢ = 0;
}
