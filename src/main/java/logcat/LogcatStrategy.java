package logcat;

import android.util.Log;

/** Prints log lines to logcat. */
public final class LogcatStrategy {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
