// Stand-in: the end-icon action of the material library's text field, kept under its obfuscated package; only the members the app calls.
package textfield;

public class ActionDialog {
    public boolean active;
    public Runnable action;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void performAction() {
        if (active && action != null) action.run();
    }
}
