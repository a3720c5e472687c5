package android.support.v4.media;

/** The app's string helpers, kept under a library package. */
public final class a_2 {
    /** The three texts joined. */
    public static String w(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder that starts with the text. */
    /** Inflates a layout into parent's context. */
    public static android.view.View q(android.view.ViewGroup context, int layout, android.view.ViewGroup parent, boolean attach) {
        return android.view.LayoutInflater.from(context.getContext()).inflate(layout, parent, attach);
    }

    public static String x(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static StringBuilder z(String start) {
        return new StringBuilder(start);
    }

    /** Marks a value as used. */
    public static void D(Object value) {
    }
}
