// Stand-in: the catvod crawler API's debug log (not served), written to the Android log.
package com.github.catvod.crawler;

import android.util.Log;

public final class SpiderDebug {
    public static void log(String message) {
        Log.d("SpiderDebug", String.valueOf(message));
    }
}
