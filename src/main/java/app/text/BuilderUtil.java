package app.text;

/** String building helpers. */
public final class BuilderUtil {
    /** The builder with both texts appended, as a string. */
    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
