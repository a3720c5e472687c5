package com.ixtevex.android.tv.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.PreferencesUtil;
import app.prefs.Setting;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The danmaku settings: whether they show (danmu) and their size (danmu_size), each stored and shown; the video screen reads them. */
public class SettingDanmuActivity extends BaseActivity {
    /** The sizes offered, as a scale of the normal size. */
    private static final float[] SIZES = {0.8f, 1.0f, 1.2f, 1.5f};
    public TextView shown, size;

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        shown = addEntry(root, "");
        size = addEntry(root, "");
        return () -> root;
    }

    /** The danmaku size, as a scale of the normal size. */
    public static float getSize() {
        return PreferencesUtil.getPreferences().getFloat("danmu_size", 1f);
    }

    @Override
    public void initViews() {
        shown.setText("弹幕显示：" + (Setting.isDanmu() ? "开" : "关"));
        size.setText("弹幕大小：" + getSize());
    }

    @Override
    public void setupListeners() {
        shown.setOnClickListener(view -> {
            Setting.putDanmu(!Setting.isDanmu());
            initViews();
        });
        size.setOnClickListener(view -> {
            int next = 0;
            for (int i = 0; i < SIZES.length; i++) if (SIZES[i] == getSize()) next = (i + 1) % SIZES.length;
            PreferencesUtil.putValue("danmu_size", SIZES[next]);
            initViews();
        });
    }
}
