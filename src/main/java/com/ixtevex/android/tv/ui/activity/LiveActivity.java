package com.ixtevex.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import bean.Live;
import player.PlaybackController;
import base.BaseActivity;

/** The live channels screen. */
public class LiveActivity extends BaseActivity {
    public PlaybackController controller;
    private final Live live = new Live();

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        TextView view = new TextView(this);
        return () -> view;
    }

    @Override
    public void initViews() {
        controller = new PlaybackController(this);
    }

    public Live getLive() {
        return live;
    }
}
