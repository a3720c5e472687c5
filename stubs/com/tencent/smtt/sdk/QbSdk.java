// Stand-in: Tencent X5's SDK entry (not served). No X5 core is ever installed here, so the system web view is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    private static boolean forceSystem;

    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static void forceSysWebView() {
        forceSystem = true;
    }

    public static void unForceSysWebView() {
        forceSystem = false;
    }
}
