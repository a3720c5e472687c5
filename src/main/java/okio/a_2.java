package okio;

/** The app's hash-step helper (merged, under a library package). */
public final class a_2 {

    /** One hash step: (seed + text's hash) * multiplier. */
    public static int i(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }
}
