// Stand-in: a deferred library action under an obfuscated name.
package tasks;

public class DeferredAction {
    public interface Action {
        void trigger();
    }

    public final Action action;

    public DeferredAction(Action action) {
        this.action = action;
    }
}
