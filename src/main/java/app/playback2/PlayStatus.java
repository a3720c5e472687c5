/*
 * Status event with a code and optional message, posted through the EventDispatcher singleton by
 * one static helper per status. Only postFailure supplies a message; the other helpers leave it
 * null.
 */
package app.playback2;

/**
 * Status event. The codes are not contiguous (1, 3, 4, 5, 12, 13), so they cannot be treated as a
 * range.
 */
public final class PlayStatus {

    /**
     * Non-final and null unless the two-argument constructor is used.
     */
    public String message;

    public final int code;

    static final int CODE_STARTED = 1;
    static final int CODE_COMPLETED = 3;
    static final int CODE_STOPPED = 4;
    static final int CODE_BUFFERING = 5;
    static final int CODE_FAILED = 12;
    static final int CODE_KEEP_CHANGED = 13;

    /**
     * Leaves message null.
     */
    public PlayStatus(int code) {
        this.code = code;
    }

    public PlayStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static void postStarted() {
        app.bus.EventDispatcher.getInstance().post(new PlayStatus(CODE_STARTED));
    }

    public static void postStopped() {
        app.bus.EventDispatcher.getInstance().post(new PlayStatus(CODE_STOPPED));
    }

    /**
     * Posts CODE_FAILED with the message as given, which may be null.
     */
    public static void postFailure(String message) {
        app.bus.EventDispatcher.getInstance().post(new PlayStatus(CODE_FAILED, message));
    }

    public static void postBuffering() {
        app.bus.EventDispatcher.getInstance().post(new PlayStatus(CODE_BUFFERING));
    }

    /** The favourites changed. */
    public static void postKeepChanged() {
        app.bus.EventDispatcher.getInstance().post(new PlayStatus(CODE_KEEP_CHANGED));
    }

    public static void postCompleted() {
        app.bus.EventDispatcher.getInstance().post(new PlayStatus(CODE_COMPLETED));
    }
}
