package com.ixtevex.android.tv.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The settings menu: its push entry opens the push screen, its settings entry the main settings. */
public class SettingNavActivity extends BaseActivity {
    public TextView push;
    public TextView settings;

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        push = new TextView(this);
        push.setText("推送");
        push.setFocusable(true);
        push.setPadding(24, 16, 24, 16);
        root.addView(push);
        settings = new TextView(this);
        settings.setText("设置");
        settings.setFocusable(true);
        settings.setPadding(24, 16, 24, 16);
        root.addView(settings);
        return () -> root;
    }

    @Override
    public void setupListeners() {
        push.setOnClickListener(view -> PushActivity.start(this, 2));
        settings.setOnClickListener(view -> startActivity(new android.content.Intent(this, SettingActivity.class)));
    }
}
