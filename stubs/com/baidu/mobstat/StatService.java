package com.baidu.mobstat;

import android.content.Context;

/** Stand-in for the Baidu analytics SDK (not served): a plain stand-in that records nothing and sends nothing. */
public final class StatService {
    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void setForTv(Context context, boolean forTv) {
    }

    public static void start(Context context) {
    }
}
