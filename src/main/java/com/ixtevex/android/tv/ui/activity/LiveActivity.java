package com.ixtevex.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.crawl.CrawlerService;
import app.crawl.SpiderCallable;
import app.model.ListItemModel;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import app.text3.ActionClickHandler;
import app.text3.ViewClickHandler;
import bean.Live;
import bean.PlayItem;
import model.Channel;
import model.Group;
import player.PlaybackController;
import presenter.LiveChannelPresenter;
import presenter.LiveGroupPresenter;
import base.BaseActivity;

/** The live channels screen: the chosen live source (else the config's first) is loaded, its groups listed; a group lists its channels, a channel plays. */
public class LiveActivity extends BaseActivity {
    public static int state;
    public PlaybackController controller;
    public int position;
    private final Live live = new Live();
    public LinearLayout groups;
    public LinearLayout channels;
    public ListItemModel source;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        groups = new LinearLayout(this);
        groups.setOrientation(LinearLayout.VERTICAL);
        channels = new LinearLayout(this);
        channels.setOrientation(LinearLayout.VERTICAL);
        root.addView(groups);
        root.addView(channels);
        return () -> root;
    }

    @Override
    public void initViews() {
        controller = new PlaybackController(this);
        List<ListItemModel> lives = PlayerManager.Holder.INSTANCE.getLives();
        if (lives.isEmpty()) return;
        ListItemModel chosen = lives.get(0);
        for (ListItemModel item : lives) if (item.isSelected()) chosen = item;
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.seriesResults.observe(this, result -> {
            source = result;
            groups.removeAllViews();
            for (Group group : result.getGroups()) addEntry(groups, group.getName()).setOnClickListener(new ActionClickHandler(new LiveGroupPresenter(this), group, 9));
            if (!result.getGroups().isEmpty()) onGroupClick(result.getGroups().get(0));
        });
        crawler.submitTask(0, new SpiderCallable(crawler, chosen, 0));
    }

    public Group currentGroup;
    public Channel currentChannel;

    public void onGroupClick(Group group) {
        currentGroup = group;
        channels.removeAllViews();
        for (Channel channel : group.getChannels()) {
            addEntry(channels, channel.getNumber() + " " + channel.getName()).setOnClickListener(new ViewClickHandler(new LiveChannelPresenter(this), channel, 7));
        }
    }

    /** Plays the channel's url (b2.t_2.f: the player's media source, then the timeout). */
    public void onChannelClick(Channel channel) {
        currentChannel = channel;
        new b2.t_2(this, 0).f(PlayItem.of(channel.getName(), channel.getCurrent()));
    }

    /** Moves to the channel at the position. */
    public void setPosition(int position) {
        this.position = position;
    }

    public Live getLive() {
        return live;
    }
}
