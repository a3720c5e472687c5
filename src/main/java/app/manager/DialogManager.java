package app.manager;

/** Whether a dialog is up (the start-up notice waits for it), and whether an update was found. */
public final class DialogManager {
    public static volatile boolean showing;
    public static volatile boolean hasUpdate;

    public static final class Holder {
        public static final DialogManager instance = new DialogManager();
    }
}
