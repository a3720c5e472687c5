package guard;

/** Opaque guard value: a negative constant keeps the junk branch in App.setCurrentActivity from running. */
public final class GuardValue {
    public static int get() {
        return -1;
    }
}
