// Stand-in: the lifecycle type under its obfuscated name; its events.
package androidx.lifecycle;

public class g {
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }
}
