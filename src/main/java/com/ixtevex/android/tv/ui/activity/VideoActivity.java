package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevex.android.tv.lvdou.bean.AdmUser;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevex.android.tv.ui.custom.CustomSeekView;
import com.ixtevex.android.tv.ui.custom.CustomUpDownView;
import app.api.HistorySync;
import app.callbacks.SyncCallback;
import app.callbacks.VideoCallback;
import app.callbacks.VideoCallbacks;
import app.callbacks.VideoKeyNavListener;
import app.crawl.CategoryContentTask;
import app.dispatch.UiTaskRunnable;
import app.home.LoginClient;
import app.home.SessionManager;
import app.playback2.PlayStatus;
import app.ui.adapter.FlagAdapter;
import app.ui.adapters.TextRowAdapter;
import app.ui.panel.SettingPanel;
import app.util.ToastUtil;
import callbacks.VideoListCallback;
import player.VodLoader;
import danmaku.DanmakuParser;
import style.DanmakuStyle;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.ixtevex.android.tv.App;

import app.callbacks.PlaybackReportTask;
import app.callbacks.VideoActionClickListener;
import app.callbacks.VideoLongClickListener;
import app.callbacks.VideoMoreLongClickListener;
import app.databinding.VideoWidgetBinding;
import app.callbacks.VideoPushListener;
import app.bus.EventDispatcher;
import app.crawl.CrawlerService;
import app.crawl.SiteRepository;
import app.dispatch.TaskRunnable;
import app.keep.KeepRecord;
import app.model.ItemModel;
import app.model.PlayerSettings;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import app.databinding.VideoControlBinding;
import app.prefs.Setting;
import databinding.DanmakuControlBinding;
import master.flame.danmaku.ui.widget.DanmakuView;
import model.Channel;
import model.PlayFlag;
import model.VodDetail;
import model.VodItem;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import server.PushEvent;
import player.PlaybackController;

/** The detail and playback screen: opened with a site key, a video id, its name and picture. */
public class VideoActivity extends BaseActivity {
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final TextView name;
        public final TextView remarkText;
        public final TextView contentText;
        public final LinearLayout flags;
        public final RecyclerView episodes;
        public final CustomSeekView seekBar;
        /** The videos listed under the detail (the video's category). */
        public final LinearLayout list;
        public final DanmakuView danmakuView;
        public final VideoControlBinding control;
        public final FrameLayout posterFrame;
        public final PlayerView playerView;
        public final Object danmakuControls;
        public final TextView danmaku, refresh, scale, reset, keep, danmakuSetting, external, ending, copy;
        public final CustomUpDownView speed, opening, textSize;
        public final Object widget;

        Binding(VideoActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            posterFrame = new FrameLayout(activity);
            posterFrame.setTag(activity.getIntent().getStringExtra("pic") == null ? "" : activity.getIntent().getStringExtra("pic"));
            playerView = new PlayerView(activity);
            posterFrame.addView(playerView);
            name = new TextView(activity);
            remarkText = new TextView(activity);
            contentText = new TextView(activity);
            flags = new LinearLayout(activity);
            episodes = new RecyclerView(activity);
            episodes.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            seekBar = new CustomSeekView(activity, null);
            list = new LinearLayout(activity);
            danmakuView = new DanmakuView(activity);
            root.addView(posterFrame);
            root.addView(name);
            root.addView(remarkText);
            root.addView(contentText);
            root.addView(flags);
            root.addView(episodes);
            root.addView(seekBar);
            LinearLayout bar = new LinearLayout(activity);
            danmaku = activity.addEntry(bar, "弹幕");
            refresh = activity.addEntry(bar, "刷新");
            scale = activity.addEntry(bar, "缩放");
            reset = activity.addEntry(bar, "重置");
            keep = activity.addEntry(bar, "收藏");
            danmakuSetting = activity.addEntry(bar, "弹幕设置");
            speed = activity.addUpDown(bar, "1.00");
            opening = activity.addUpDown(bar, "片头");
            external = activity.addEntry(bar, "外部播放");
            ending = activity.addEntry(bar, "片尾");
            copy = activity.addEntry(bar, "复制");
            widget = new VideoWidgetBinding(name);
            textSize = activity.addUpDown(bar, String.valueOf(Setting.getTextSize()));
            control = new VideoControlBinding(speed, textSize, activity.addEntry(bar, "解析"), danmaku);
            control.parse.setVisibility(View.GONE);
            danmakuControls = new DanmakuControlBinding(danmaku);
            root.addView(bar);
            root.addView(list);
            root.addView(danmakuView);
        }

        @Override
        public View getRoot() {
            // The screen scrolls, so each row keeps its size under the picture.
            android.widget.ScrollView scroll = new android.widget.ScrollView(root.getContext());
            scroll.addView(root);
            return scroll;
        }
    }

    /** An entry that the up and down keys change. */
    public CustomUpDownView addUpDown(LinearLayout bar, String text) {
        CustomUpDownView view = new CustomUpDownView(this);
        view.setText(text);
        view.setPadding(24, 16, 24, 16);
        bar.addView(view);
        return view;
    }

    public Binding binding;
    public PlaybackController players;
    public FlagAdapter flagAdapter;
    /** Whether the current flag's episodes play through the config's parse rules, and the flag's name. */
    public boolean useParse;
    public String flagName;
    public Object danmakuContext;
    public boolean danmakuLoaded;
    public String danmuSource;
    public AdmUser.UserinfoBean account;
    public VodDetail detail;
    public Channel playing;
    public final PlayerSettings playerSettings = new PlayerSettings();
    /** This video's watch record: its speed, opening, episode and position. */
    public PlayerSettings history = new PlayerSettings();
    /** Play counts are reported once a video has played a second (PlaybackReportTask); blocked ones are not. */
    public boolean reportBlocked;
    public boolean rankingReported;
    public long playStartTime;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id)
                .putExtra("name", name).putExtra("pic", pic));
    }

    /** Plays a pushed link. */
    public static void start(Activity activity, String url, boolean collect) {
        start(activity, "push_agent", url, url, "");
    }

    /** Plays a favourite of another site config, once that config is loaded. */
    public static void playKeepRecord(Activity activity, String vodId, String siteKey, String name, long time) {
        start(activity, siteKey, vodId, name, "");
    }

    /** Takes synced watch records: each is stored (UiTaskRunnable 18); this video's one is the screen's record when it has none. */
    public static void applyRecords(VideoActivity activity, List<PlayerSettings> records) {
        App.runInBackground(new UiTaskRunnable(records, 18));
        for (PlayerSettings record : records) if (record.getKey().equals(activity.getHistoryKey()) && activity.history.getEpisode() == null) activity.history = record;
    }

    /** Shows a loaded list of videos under the detail; a pick opens it. */
    public static void showList(VideoActivity activity, List list) {
        activity.binding.list.removeAllViews();
        for (Object item : list) {
            VodDetail vod = (VodDetail) item;
            activity.addEntry(activity.binding.list, vod.getVodName()).setOnClickListener(view -> start(activity, activity.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic()));
        }
    }

    @Override
    public ViewBindingWrapper createBinding() {
        binding = new Binding(this);
        binding.name.setText(getIntent().getStringExtra("name"));
        return binding;
    }

    @Override
    public void setupListeners() {
        TextView[] actions = {binding.danmaku, binding.refresh, binding.scale, binding.reset, binding.keep, binding.danmakuSetting};
        for (int i = 0; i < actions.length; i++) actions[i].setOnClickListener(new VideoActionClickListener(this, i));
        binding.posterFrame.setOnClickListener(new VideoActionClickListener(this, 6));
        binding.speed.setOnLongClickListener(new VideoLongClickListener(this, 0));
        binding.opening.setOnLongClickListener(new VideoLongClickListener(this, 1));
        // Down raises the speed; up raises the text size or moves the opening on; a click on the speed opens the settings panel.
        binding.speed.setDownListener(new VideoCallbacks(this, 0));
        binding.textSize.setUpListener(new VideoCallbacks(this, 0));
        binding.opening.setUpListener(new VideoCallbacks(this, 1));
        binding.speed.setOnClickListener(view -> new SettingPanel(this, new VideoCallbacks(this, 0)).show());
        binding.external.setOnLongClickListener(new VideoMoreLongClickListener(this, 0));
        binding.ending.setOnLongClickListener(new VideoMoreLongClickListener(this, 1));
        binding.copy.setOnLongClickListener(new VideoMoreLongClickListener(this, 2));
        updateKeep();
    }

    private final VideoPushListener pushListener = new VideoPushListener(this);

    /** A link pushed to the app's push server while this screen is open plays here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(PushEvent event) {
        pushListener.onUrlReceived(event.url, event.danmu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventDispatcher.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        EventDispatcher.getInstance().unregister(this);
        super.onStop();
    }

    public String getVideoName() {
        return binding.name.getText().toString();
    }

    /** Plays a url as it is. */
    public void playUrl(String url) {
        players.playUrl(url, -1);
    }

    /** Skips this much of each episode's end (0: none); kept in the watch record. */
    public void setEnding(long ending) {
        history.setEnding(ending);
        binding.ending.setText(ending == 0 ? "片尾" : "片尾 " + ending / 1000 + "s");
    }

    /** The watch record's key: site key, "@@@", video id. */
    public String getHistoryKey() {
        return getKeepKey();
    }

    /** The key of the site whose video plays. */
    public String getPlayingId() {
        return getSiteKey();
    }

    public String getSiteKey() {
        return getIntent().getStringExtra("key");
    }

    public String getVodId() {
        return getIntent().getStringExtra("id");
    }

    /** Skips this much of each episode's start (0: none); kept in the watch record. */
    public void setOpening(long opening) {
        history.setOpening(opening);
        binding.opening.setText(opening == 0 ? "片头" : "片头 " + opening / 1000 + "s");
    }

    /** The favourite's key: site key, "@@@", video id. */
    public String getKeepKey() {
        return getIntent().getStringExtra("key") + "@@@" + getIntent().getStringExtra("id");
    }

    public ItemModel getSite() {
        ItemModel site = PlayerManager.Holder.INSTANCE.getSite(getIntent().getStringExtra("key"));
        return site != null ? site : new com.google.gson.Gson().fromJson("{}", ItemModel.class);
    }

    /** The keep button shows whether the video is a favourite. */
    public void updateKeep() {
        binding.keep.setActivated(KeepRecord.find(getKeepKey()) != null);
    }

    public int getScale() {
        return players.scale;
    }

    public void setScale(int scale) {
        players.scale = scale;
        binding.scale.setText(players.getScaleName());
    }

    /** Lists the detail's flags again. */
    public void refreshGroups() {
        if (detail != null) flagAdapter.setItems(detail.getFlags());
    }

    /** Back to the default scale. */
    public void resetPlayer() {
        players.reset();
        binding.scale.setText(players.getScaleName());
    }

    /** Forgets the episode being resolved or played. */
    public void clearPending() {
        playing = null;
    }

    /** Asks the site for the detail again, waiting at most 15 s (b2.v 16 through VodLoader); a failure is told. */
    public void refreshSources() {
        VodLoader loader = new VodLoader(new ViewModelProvider(this).get(CrawlerService.class), getSiteKey(), getVodId(),
                () -> App.runOnMainThread(() -> ToastUtil.show("获取详情失败")));
        App.runInBackground(new b2.v(loader, new VodItem(), 16));
    }

    /** The danmaku settings: the danmaku search dialog, searching the video's name. */
    public void showDanmakuSettings() {
        dialog.DanmuDialog dialog = new dialog.DanmuDialog(this);
        dialog.show();
        dialog.search(getVideoName());
    }

    /** A click on the picture shows or hides the lists. */
    public static void onVideoClick(VideoActivity activity, View view) {
        int visibility = activity.binding.flags.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.binding.flags.setVisibility(visibility);
        activity.binding.episodes.setVisibility(visibility);
    }

    /**
     * Asks the site for the video's detail (refreshSources) and lists its flags (FlagAdapter: a pick is VideoCallbacks'
     * flag click) and the current flag's episodes (VideoCallbacks' episode pick); the watch record's episode plays again.
     * A video of a member site asks a user who isn't a member for the packages (VideoCallback); a member's cloud
     * records are synced (SyncCallback). The seek bar follows the player while it plays (TaskRunnable 24).
     */
    @Override
    public void initViews() {
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.listResults.observe(this, result -> {
            if (result.getList().isEmpty()) return;
            detail = result.getList().get(0);
            binding.name.setText(detail.getVodName());
            binding.remarkText.setText(detail.getVodRemarks());
            // The category is a tag that opens the site's categories there (VideoTagSpan).
            if (detail.getTag() != null) {
                android.text.SpannableString tag = new android.text.SpannableString(detail.getTag().getClasses().get(0).getTypeName());
                tag.setSpan(new app.callbacks.VideoTagSpan(this, detail.getTag()), 0, tag.length(), 0);
                binding.remarkText.append("  ");
                binding.remarkText.append(tag);
                binding.remarkText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
                loadList(detail.getTag().getClasses().get(0).getTypeId());
            }
            binding.contentText.setText(detail.getVodContent() == null ? "" : "简介：" + detail.getVodContent());
            history.setVod(PlayerManager.getCid(), getIntent().getStringExtra("key"), detail.getVodId(), detail.getVodName(), detail.getVodPic());
            refreshGroups();
            if (detail.getFlags().isEmpty()) return;
            flagAdapter.current = detail.getFlags().get(0);
            flagName = flagAdapter.current.getName();
            for (PlayFlag flag : detail.getFlags()) {
                for (int i = 0; i < flag.getEpisodes().size(); i++) {
                    if (!flag.getEpisodes().get(i).name.equals(history.getEpisode())) continue;
                    flagAdapter.selection = i;
                    new VideoCallbacks(this, 0).onItemClick(flag);
                    return;
                }
            }
            flagAdapter.update();
            onFlagChange();
        });
        PlayerSettings record = PlayerSettings.find(getHistoryKey());
        if (record != null) history = record;
        players = new PlaybackController(this);
        players.danmakuView = binding.danmakuView;
        // The danmaku show at the size set in the danmaku settings.
        danmakuContext = new DanmakuStyle().setScaleTextSize(SettingDanmuActivity.getSize());
        binding.playerView.setPlayer(players.exoPlayer.player);
        binding.seekBar.player = players.exoPlayer.player;
        flagAdapter = new FlagAdapter(binding.flags, new VideoCallbacks(this, 0));
        // An episode that starts is the watch record's, played from the kept position when it is the record's episode.
        players.startListener = episode -> {
            playing = episode.parse;
            players.startPosition = episode.name.equals(history.getEpisode()) ? history.getPosition() : 0;
            history.setEpisode(episode.name);
            history.setPosition(players.startPosition);
            if (history.getKey() != null) App.runInBackground(new TaskRunnable(history, 18));
        };
        players.exoPlayer.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state != Player.STATE_READY) return;
                // The danmaku follow the player (TaskRunnable 19) when it is ready or has sought.
                new TaskRunnable(players, 19).run();
                if (playStartTime > 0) return;
                playStartTime = System.currentTimeMillis();
                binding.root.postDelayed(new PlaybackReportTask(VideoActivity.this), 1100);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) new TaskRunnable(players, 19).run();
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) binding.seekBar.post(seekRefresh);
            }
        });
        AdmUser user = SessionManager.getUser();
        account = user != null ? user.getData().getUserinfo() : new AdmUser.UserinfoBean();
        if (getSite().isVip() && account.getVip() <= 0) {
            ToastUtil.showProgress(this);
            new LoginClient().requestPackages(new VideoCallback(this));
        }
        if (user != null) HistorySync.list(new SyncCallback(this));
        refreshSources();
    }

    /** The seek bar is refreshed each second while the player plays. */
    private final Runnable seekRefresh = new Runnable() {
        @Override
        public void run() {
            new TaskRunnable(binding.seekBar, 24).run();
            if (players.exoPlayer.player.isPlaying()) binding.seekBar.postDelayed(this, 1000);
        }
    };

    /** The videos of the category, listed under the detail (b2.v 25). */
    private void loadList(String typeId) {
        App.runInBackground(() -> {
            try {
                List<VodDetail> videos = new CategoryContentTask(new SiteRepository(), getSite(), typeId, 1, new java.util.HashMap<>()).call().getList();
                App.runOnMainThread(new b2.v(new VideoListCallback(this), videos, 25));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The episode list. */
    public RecyclerView getListView() {
        return binding.episodes;
    }

    public void setEpisodeVisible(boolean visible) {
        binding.episodes.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Lists the episodes of the flag named flagName, the one played marked; a pick plays it, the down key moves along (VideoKeyNavListener). */
    public void onFlagChange() {
        PlayFlag flag = flagAdapter.current;
        for (PlayFlag item : detail.getFlags()) if (item.getName().equals(flagName)) flag = item;
        PlayFlag shown = flag;
        TextRowAdapter<PlayFlag.Episode> adapter = new TextRowAdapter<PlayFlag.Episode>() {
            @Override
            protected void bind(TextView row, PlayFlag.Episode episode, int position) {
                row.setText(episode.name);
                row.setActivated(episode.played);
                row.setOnClickListener(view -> {
                    shown.getEpisodes().select(position);
                    shown.markPlayed();
                    new VideoCallbacks(VideoActivity.this, 0).onItem(episode);
                    binding.episodes.getAdapter().notifyDataSetChanged();
                });
                row.setOnKeyListener(new VideoKeyNavListener(VideoActivity.this, position));
            }
        };
        adapter.items.addAll(flag.getEpisodes());
        binding.episodes.setAdapter(adapter);
    }

    /** A pick of the settings panel: its speed. */
    public void applySetting(PlayerSettings record) {
        players.exoPlayer.player.setPlaybackSpeed(record.getSpeed());
        history.setSpeed(record.getSpeed());
        binding.speed.setText(String.format(java.util.Locale.ROOT, "%.2f", record.getSpeed()));
    }

    /** The subtitles' text size. */
    public void applyTextSize(int size) {
        if (binding.playerView.getSubtitleView() != null) binding.playerView.getSubtitleView().setFixedTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** A failure to play (PlayStatus) or a play error is told. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayStatus(PlayStatus status) {
        if (status.message != null) ToastUtil.show(status.message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return players.onKey(keyCode) || super.onKeyDown(keyCode, event);
    }

    /** Leaving the screen keeps the position in the watch record, which is stored. */
    @Override
    protected void onPause() {
        super.onPause();
        players.onPause();
        if (history.getKey() == null) return;
        history.setPosition(players.position);
        App.runInBackground(new TaskRunnable(history, 18));
    }

    @Override
    protected void onDestroy() {
        players.release();
        super.onDestroy();
    }

    /** Loads danmaku from a url, parsed off the main thread and shown by b2.v 24 (hidden until switched on while danmaku are off). */
    public void loadDanmu(String url, int mode) {
        danmuSource = url;
        App.runInBackground(() -> {
            DanmakuParser parser = new DanmakuParser(url);
            App.runOnMainThread(new b2.v(this, parser, 24));
        });
    }
}
