package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;

import net.ApiCallback;

/** The ranking screen's answer to one ranking request. */
public abstract class RankingActivity$LoadCallback implements ApiCallback {
    public final Activity this$0;

    protected RankingActivity$LoadCallback(Activity activity) {
        this.this$0 = activity;
    }
}
