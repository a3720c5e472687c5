// Stand-in: Tencent X5's SDK entry (not served). No X5 core is ever installed here, so the system web view is always used
// and forcing it changes nothing.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static void forceSysWebView() {
    }

    public static void unForceSysWebView() {
    }
}
