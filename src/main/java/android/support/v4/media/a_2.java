package android.support.v4.media;

/** The app's string helpers, kept under a library package. */
public final class a_2 {
    /** The three texts joined. */
    public static String w(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder that starts with the text. */
    public static StringBuilder z(String start) {
        return new StringBuilder(start);
    }

    /** Marks a value as used. */
    public static void D(Object value) {
    }
}
