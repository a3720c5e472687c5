package com.ixtevex.android.tv.ui.activity;

import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The second playback screen. */
public class Video1Activity extends BaseActivity {
    public static int classInit;

    @Override
    public ViewBindingWrapper createBinding() {
        TextView view = new TextView(this);
        return () -> view;
    }
}
