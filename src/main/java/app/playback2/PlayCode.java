/*
 * Event wrapping one int code, sent through the EventDispatcher singleton. postDefault always
 * sends 3, and postCode passes any value unchecked.
 */
package app.playback2;

public final class PlayCode {

    public final int code;

    public PlayCode(int code) {
        this.code = code;
    }

    public static void postDefault() {
        app.bus.EventDispatcher.getInstance().post(new PlayCode(3));
    }

    public static void postCode(int code) {
        app.bus.EventDispatcher.getInstance().post(new PlayCode(code));
    }
}
