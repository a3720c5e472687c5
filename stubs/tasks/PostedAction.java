// Stand-in: a posted library action under an obfuscated name.
package tasks;

public class PostedAction {
    public interface Action {
        void perform();
    }

    public final Action action;

    public PostedAction(Action action) {
        this.action = action;
    }
}
