/*
 * Event holding one action string, posted through the EventDispatcher singleton. The ACTION_
 * constants are built by appending a suffix such as ".play" or ".stop" to a shared prefix.
 */
package app.playback2;

public final class MediaAction {

    public static String ACTION_PLAY = "com.fstt.vip".concat(".play");

    public static String ACTION_PAUSE = "com.fstt.vip".concat(".pause");

    public static String ACTION_STOP = "com.fstt.vip".concat(".stop");

    public static String ACTION_NEXT = "com.fstt.vip".concat(".next");

    public static String ACTION_PREV = "com.fstt.vip".concat(".prev");

    static {
        "com.fstt.vip".concat(".update");
    }

    public final String action;

    /**
     * Stores the string as given; it is not checked against the ACTION_ constants.
     */
    public MediaAction(String action) {
        this.action = action;
    }

    public static void post(String action) {
        app.bus.EventDispatcher.getInstance().post(new MediaAction(action));
    }
}
