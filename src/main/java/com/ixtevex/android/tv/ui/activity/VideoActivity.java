package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** The detail and playback screen: opened with a site key, a video id, its name and picture. */
public class VideoActivity extends BaseActivity {

    public static void start(Activity activity, String key, String id, String name, String pic) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id)
                .putExtra("name", name).putExtra("pic", pic));
    }

    /** Plays a pushed link. */
    public static void start(Activity activity, String url, boolean collect) {
        start(activity, "push_agent", url, url, "");
    }

    @Override
    public ViewBindingWrapper createBinding() {
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("name"));
        return () -> name;
    }
}
