package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The favourites. */
public class KeepActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        TextView view = new TextView(this);
        return () -> view;
    }
}
