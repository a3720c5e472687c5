package com.ixtevex.android.tv.ui.activity;

import android.widget.LinearLayout;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The danmaku settings screen. */
public class SettingDanmuActivity extends BaseActivity {
    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }
}
