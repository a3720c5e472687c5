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

import com.ixtevex.android.tv.App;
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
import bean.LiveAction;
import bean.PlayItem;
import databinding.LiveControlBinding;
import model.Channel;
import model.Group;
import player.PlaybackController;
import presenter.LiveActionPresenter;
import presenter.LiveChannelPresenter;
import presenter.LiveGroupPresenter;
import presenter.PlayItemPresenter;
import ui.sidesheet.ActionRunnable;

/**
 * The live channels screen: the chosen live source (else the config's first) is loaded and its groups listed; a group
 * lists its channels, a channel plays; the controls pick the source, show the scale and switch the options.
 */
public class LiveActivity extends BaseActivity implements ChannelDialog.Callback, LiveActionPresenter.Listener, PlayItemPresenter.Listener {
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final PlayerView playerView;
        public final CustomLiveListView group;
        public final CustomLiveListView channels;
        /** The current channel's lines. */
        public final CustomLiveListView lines;
        public final LiveControlBinding controls;

        Binding(LiveActivity activity) {
            root = new LinearLayout(activity);
            playerView = new PlayerView(activity);
            // The screen's own controls and keys drive the player, not the view's controller.
            playerView.setUseController(false);
            root.addView(playerView);
            group = new CustomLiveListView(activity);
            channels = new CustomLiveListView(activity);
            lines = new CustomLiveListView(activity);
            LinearLayout bar = new LinearLayout(activity);
            bar.setOrientation(LinearLayout.VERTICAL);
            String[] names = {"", "线路", "缩放", "换源", "播放器", "返回", "隐藏", "反转"};
            TextView[] views = new TextView[names.length];
            for (int i = 0; i < names.length; i++) views[i] = activity.addEntry(bar, names[i]);
            controls = new LiveControlBinding(bar, views);
            root.addView(group);
            root.addView(channels);
            root.addView(lines);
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
    /** The channel number being typed, and the task that plays it. */
    private int number;
    private ActionRunnable numberTask;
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
                if (playbackState == Player.STATE_READY) callback.onDone();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                callback.onError(error.getMessage());
            }
        });
        List<ListItemModel> lives = PlayerManager.Holder.INSTANCE.getLives();
        if (lives.isEmpty()) return;
        ListItemModel chosen = lives.get(0);
        for (ListItemModel item : lives) if (item.isSelected()) chosen = item;
        setItem(chosen);
    }

    /** The controls are the screen's actions, each named and numbered by its place (ActionClickHandler's live action). */
    @Override
    public void setupListeners() {
        LiveActionPresenter presenter = new LiveActionPresenter(this);
        LinearLayout bar = binding.controls.root;
        for (int i = 0; i < bar.getChildCount(); i++) {
            LiveAction action = new LiveAction();
            action.name = ((TextView) bar.getChildAt(i)).getText().toString();
            action.id = i;
            bar.getChildAt(i).setOnClickListener(new ActionClickHandler(presenter, action, -1));
        }
    }

    /** Actions 0-3 are those of LiveActionClickListener (title, source, scale, change), 4-7 those of LiveClickListener (player, back, hide, invert). */
    @Override
    public void onActionClick(LiveAction action) {
        View view = binding.controls.root.getChildAt(action.id);
        (action.id < 4 ? new LiveActionClickListener(this, action.id) : new LiveClickListener(this, action.id - 4)).onClick(view);
    }

    /** A line of the channel plays. */
    @Override
    public void onItemClick(PlayItem item) {
        new b2.t_2(this, 0).f(item);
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
        // Number keys type a channel number, which plays a second after the last one (ActionRunnable 2).
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            App.cancelCallbacks(numberTask);
            number = number * 10 + keyCode - KeyEvent.KEYCODE_0;
            App.runDelayed(numberTask = new ActionRunnable(this, number, 2), 1000);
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

    /** Plays the channel's url (b2.t_2.f: the player's media source, then the timeout) and lists its lines; the lists hide after a while. */
    public void onChannelClick(Channel channel) {
        currentChannel = channel;
        ready = false;
        new b2.t_2(this, 0).f(PlayItem.of(channel.getName(), channel.getCurrent()));
        binding.lines.removeAllViews();
        PlayItemPresenter lines = new PlayItemPresenter(this);
        for (int i = 0; i < channel.getUrls().size(); i++) {
            addEntry(binding.lines, "线路" + (i + 1)).setOnClickListener(new ViewClickHandler(lines, PlayItem.of(channel.getName(), channel.getUrls().get(i)), 6));
        }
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

    /** Plays the channel with the number typed. */
    public void setPosition(int position) {
        this.position = position;
        number = 0;
        if (source == null) return;
        for (Group group : source.getGroups()) {
            for (Channel channel : group.getChannels()) {
                if (channel.getNumber() != position) continue;
                onGroupClick(group);
                onChannelClick(channel);
                return;
            }
        }
    }

    public Live getLive() {
        return live;
    }
}
