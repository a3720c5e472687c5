package app.api;

/** Opaque constant: a plain value for the unused mask methods of the string decoders. */
public final class ApiConstants {
    public static int seed = 0;
}
