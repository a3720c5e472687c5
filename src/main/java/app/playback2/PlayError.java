/*
 * Error event carrying either a numeric code with an extra value, or a free-text message that gets
 * CODE_USER. Static helpers post it through the EventDispatcher singleton, and describe maps codes
 * 1–4 to localized resource strings.
 */
package app.playback2;

import com.fsttaf.viq.R;

import app.compat.EnumCompat;
import app.res.ResourceUtil;

public final class PlayError {

    /**
     * message is set only by the String constructor; code-based errors leave it null.
     */
    public String message;

    public final int code;
    public final int extra;

    static final int CODE_USER = 5;

    static final int CODE_PLAY_URL = 1;
    static final int CODE_PLAY_FLAG = 2;
    static final int CODE_PLAY_PARSE = 3;
    static final int CODE_PLAY_TIMEOUT = 4;

    public PlayError(int code, int extra) {
        this.code = code;
        this.extra = extra;
    }

    /**
     * The result comes from EnumCompat.matches with the constant 1 and this code.
     */
    public final boolean isValid() {
        return EnumCompat.matches(1, code);
    }

    public PlayError(String message) {
        this.message = message;
        this.code = CODE_USER;
        this.extra = 0;
    }

    public static void post(String message) {
        app.bus.EventDispatcher.getInstance().post(new PlayError(message));
    }

    /**
     * Always posts CODE_PLAY_URL, and the argument only fills extra, so describe returns the
     * play-url string for any value.
     */
    public static void postCode(int extra) {
        app.bus.EventDispatcher.getInstance().post(new PlayError(CODE_PLAY_URL, extra));
    }

    /**
     * Codes 1–4 return resource strings. Any other code, such as CODE_USER, falls through to
     * message, so new PlayError(7, 0).describe() returns null.
     */
    public String describe() {
        switch (code) {
            case CODE_PLAY_URL:
                return ResourceUtil.getString(R.string.error_play_url);
            case CODE_PLAY_FLAG:
                return ResourceUtil.getString(R.string.error_play_flag);
            case CODE_PLAY_PARSE:
                return ResourceUtil.getString(R.string.error_play_parse);
            case CODE_PLAY_TIMEOUT:
                return ResourceUtil.getString(R.string.error_play_timeout);
        }
        return message;
    }
}
