package app.gate;

/** The level of a hidden guard: negative, so the guarded branch never runs. */
public final class DebugGate {
    public static int level() {
        return -1;
    }
}
