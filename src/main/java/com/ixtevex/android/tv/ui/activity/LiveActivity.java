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
    public static int state;
    public PlaybackController controller;
    public int position;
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

    public model.Group currentGroup;
    public model.Channel currentChannel;

    public void onGroupClick(model.Group group) {
        currentGroup = group;
    }

    public void onChannelClick(model.Channel channel) {
        currentChannel = channel;
    }

    /** Moves to the channel at the position. */
    public void setPosition(int position) {
        this.position = position;
    }

    public Live getLive() {
        return live;
    }
}
