package com.ixtevex.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.ixtevex.android.tv.ui.custom.CustomLiveListView;

import java.util.List;

import app.callbacks.LiveActionClickListener;
import app.callbacks.LiveActivityCallback;
import app.callbacks.LiveClickListener;
import app.callbacks.LiveRefresher;
import app.crawl.CrawlerService;
import app.crawl.SpiderCallable;
import app.dialogs.ChannelDialog;
import app.model.ListItemModel;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import app.text3.ActionClickHandler;
import app.text3.ViewClickHandler;
import base.BaseActivity;
import bean.Live;
import bean.PlayItem;
import databinding.LiveControlBinding;
import model.Channel;
import model.Group;
import player.PlaybackController;
import presenter.LiveChannelPresenter;
import presenter.LiveGroupPresenter;

/**
 * The live channels screen: the chosen live source (else the config's first) is loaded and its groups listed; a group
 * lists its channels, a channel plays; the controls pick the source, show the scale and switch the options.
 */
public class LiveActivity extends BaseActivity implements ChannelDialog.Callback {
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final PlayerView playerView;
        public final CustomLiveListView group;
        public final CustomLiveListView channels;
        public final LiveControlBinding controls;

        Binding(LiveActivity activity) {
            root = new LinearLayout(activity);
            playerView = new PlayerView(activity);
            root.addView(playerView);
            group = new CustomLiveListView(activity);
            channels = new CustomLiveListView(activity);
            LinearLayout bar = new LinearLayout(activity);
            bar.setOrientation(LinearLayout.VERTICAL);
            String[] names = {"", "线路", "缩放", "换源", "播放器", "返回", "隐藏", "反转"};
            TextView[] views = new TextView[names.length];
            for (int i = 0; i < names.length; i++) views[i] = activity.addEntry(bar, names[i]);
            controls = new LiveControlBinding(bar, views);
            root.addView(group);
            root.addView(channels);
            root.addView(bar);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public static int state;
    public Binding binding;
    public PlaybackController player;
    public int position;
    private final Live live = new Live();
    public final ArrayObjectAdapter groupAdapter = new ArrayObjectAdapter();
    public ListItemModel source;
    public Group currentGroup;
    public Channel currentChannel;
    public boolean ready;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        return binding = new Binding(this);
    }

    @Override
    public void initViews() {
        player = new PlaybackController(this);
        player.mode = app.prefs.PreferencesUtil.getInt2("player_live", 0);
        binding.playerView.setPlayer(player.exoPlayer.player);
        LiveActivityCallback callback = new LiveActivityCallback(this);
        player.exoPlayer.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY) callback.h();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                callback.d(error.getMessage());
            }
        });
        List<ListItemModel> lives = PlayerManager.Holder.INSTANCE.getLives();
        if (lives.isEmpty()) return;
        ListItemModel chosen = lives.get(0);
        for (ListItemModel item : lives) if (item.isSelected()) chosen = item;
        setItem(chosen);
    }

    @Override
    public void setupListeners() {
        LiveControlBinding controls = binding.controls;
        controls.titleText.setOnClickListener(new LiveActionClickListener(this, 0));
        controls.source.setOnClickListener(new LiveActionClickListener(this, 1));
        controls.scale.setOnClickListener(new LiveActionClickListener(this, 2));
        controls.change.setOnClickListener(new LiveActionClickListener(this, 3));
        controls.player.setOnClickListener(new LiveClickListener(this, 0));
        controls.back.setOnClickListener(new LiveClickListener(this, 1));
        controls.hide.setOnClickListener(new LiveClickListener(this, 2));
        controls.invert.setOnClickListener(new LiveClickListener(this, 3));
    }

    /** With the lists hidden, the centre key brings them back with the controls; the menu key toggles the controls. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (player.onKey(keyCode)) return true;
        boolean centre = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
        if (centre && binding.group.getVisibility() != View.VISIBLE) {
            binding.group.setVisibility(View.VISIBLE);
            binding.channels.setVisibility(View.VISIBLE);
            setControlsVisible(true);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            onLiveClick(this, binding.root);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /** Loads a live source (SpiderCallable kind 0 on the crawler); its first group is shown. */
    @Override
    public void setItem(ListItemModel item) {
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.seriesResults.removeObservers(this);
        crawler.seriesResults.observe(this, result -> {
            source = result;
            groupAdapter.clear();
            groupAdapter.addAll(0, result.getGroups());
            if (!result.getGroups().isEmpty()) onGroupClick(result.getGroups().get(0));
        });
        crawler.submitTask(0, new SpiderCallable(crawler, item, 0));
    }

    public void onGroupClick(Group group) {
        currentGroup = group;
        new LiveRefresher(this, 0).run();
    }

    /** Rebuilds the group rows; the current group is marked. */
    public void refreshList(CustomLiveListView view, ArrayObjectAdapter adapter) {
        view.removeAllViews();
        for (int i = 0; i < adapter.size(); i++) {
            Group group = (Group) adapter.get(i);
            TextView row = addEntry(view, group.getName());
            row.setActivated(group.selected);
            row.setOnClickListener(new ActionClickHandler(new LiveGroupPresenter(this), group, 9));
        }
    }

    /** Lists the current group's channels. */
    public void updateChannels() {
        binding.channels.removeAllViews();
        for (Channel channel : currentGroup.getChannels()) {
            addEntry(binding.channels, channel.getNumber() + " " + channel.getName()).setOnClickListener(new ViewClickHandler(new LiveChannelPresenter(this), channel, 7));
        }
    }

    /** Plays the channel's url (b2.t_2.f: the player's media source, then the timeout); the lists hide after a while. */
    public void onChannelClick(Channel channel) {
        currentChannel = channel;
        ready = false;
        new b2.t_2(this, 0).f(PlayItem.of(channel.getName(), channel.getCurrent()));
        binding.root.postDelayed(new LiveRefresher(this, 1), 5000);
    }

    /** Plays the channel again, on the player chosen. */
    public void reloadPlayer() {
        if (currentChannel != null) onChannelClick(currentChannel);
    }

    public void onPlayerReady() {
        ready = true;
    }

    /** The title toggles the controls. */
    public static void onLiveClick(LiveActivity activity, View view) {
        activity.setControlsVisible(activity.binding.controls.getRoot().getVisibility() != View.VISIBLE);
    }

    public void setControlsVisible(boolean visible) {
        binding.controls.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideControl() {
        setControlsVisible(false);
    }

    public void hideMenu() {
        binding.group.setVisibility(View.GONE);
        binding.channels.setVisibility(View.GONE);
    }

    public void hideUi() {
        hideMenu();
        hideControl();
    }

    /** Moves to the channel at the position. */
    public void setPosition(int position) {
        this.position = position;
    }

    public Live getLive() {
        return live;
    }
}
