/*
 * Builds a small menu in code whose four entries each start another screen: push opens
 * PushActivity with tab 2, and the others start SettingActivity, SettingPlayerActivity and
 * ThemeChangeActivity.
 */
package com.ixtevex.android.tv.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The settings menu: its push entry opens the push screen, its other entries the main, player and theme settings. */
public class SettingNavActivity extends BaseActivity {
    public TextView push;
    public TextView settings;
    public TextView player;
    public TextView theme;

    @Override
    public ViewBindingWrapper createBinding() {
        // No orientation is set, so this LinearLayout keeps its default horizontal one.
        LinearLayout root = new LinearLayout(this);
        push = addEntry(root, "推送");
        settings = addEntry(root, "设置");
        player = addEntry(root, "播放设置");
        theme = addEntry(root, "主题");
        return () -> root;
    }

    @Override
    public void setupListeners() {
        // PushActivity.start receives this activity and the tab value 2.
        push.setOnClickListener(view -> PushActivity.start(this, 2));
        settings.setOnClickListener(view -> startActivity(new android.content.Intent(this, SettingActivity.class)));
        player.setOnClickListener(view -> startActivity(new android.content.Intent(this, SettingPlayerActivity.class)));
        theme.setOnClickListener(view -> startActivity(new android.content.Intent(this, ThemeChangeActivity.class)));
    }
}
