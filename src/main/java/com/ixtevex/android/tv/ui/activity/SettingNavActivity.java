package com.ixtevex.android.tv.ui.activity;

import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The settings menu. */
public class SettingNavActivity extends BaseActivity {

    @Override
    public ViewBindingWrapper createBinding() {
        TextView view = new TextView(this);
        return () -> view;
    }
}
