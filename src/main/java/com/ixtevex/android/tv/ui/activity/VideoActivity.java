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
import app.crawl.DetailContentTask;
import app.crawl.ItemDetailCallable;
import app.crawl.SiteRepository;
import app.dispatch.TaskRunnable;
import app.keep.KeepRecord;
import app.model.ItemModel;
import app.model.PlayerSettings;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import bean.VodSource;
import app.databinding.VideoControlBinding;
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
        public final LinearLayout episodes;
        public final DanmakuView danmakuView;
        public final VideoControlBinding control;
        public final FrameLayout posterFrame;
        public final PlayerView playerView;
        public final Object danmakuControls;
        public final TextView danmaku, refresh, scale, reset, keep, danmakuSetting, speed, opening, external, ending, copy;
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
            episodes = new LinearLayout(activity);
            danmakuView = new DanmakuView(activity);
            root.addView(posterFrame);
            root.addView(name);
            root.addView(remarkText);
            root.addView(contentText);
            root.addView(flags);
            root.addView(episodes);
            LinearLayout bar = new LinearLayout(activity);
            danmaku = activity.addEntry(bar, "弹幕");
            refresh = activity.addEntry(bar, "刷新");
            scale = activity.addEntry(bar, "缩放");
            reset = activity.addEntry(bar, "重置");
            keep = activity.addEntry(bar, "收藏");
            danmakuSetting = activity.addEntry(bar, "弹幕设置");
            speed = activity.addEntry(bar, "1.00");
            opening = activity.addEntry(bar, "片头");
            external = activity.addEntry(bar, "外部播放");
            ending = activity.addEntry(bar, "片尾");
            copy = activity.addEntry(bar, "复制");
            widget = new VideoWidgetBinding(name);
            control = new VideoControlBinding(speed, activity.addEntry(bar, ""), activity.addEntry(bar, "解析"), danmaku);
            danmakuControls = new DanmakuControlBinding(danmaku);
            root.addView(bar);
            root.addView(danmakuView);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public Binding binding;
    public PlaybackController players;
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

    /** Takes synced watch records: each is stored. */
    public static void applyRecords(VideoActivity activity, List<PlayerSettings> records) {
        PlayerSettings.updateAll(records);
    }

    /** Shows a loaded list of videos under the detail. */
    public static void showList(VideoActivity activity, List list) {
        activity.binding.name.setTag(list);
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
        binding.external.setOnLongClickListener(new VideoMoreLongClickListener(this, 0));
        binding.ending.setOnLongClickListener(new VideoMoreLongClickListener(this, 1));
        binding.copy.setOnLongClickListener(new VideoMoreLongClickListener(this, 2));
        updateKeep();
    }

    private final VideoPushListener pushListener = new VideoPushListener(this);

    /** A link pushed to the app's push server while this screen is open plays here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(PushEvent event) {
        pushListener.onUrlReceived(event.url, null);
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
        VodItem item = new VodItem();
        item.setVodName(url);
        VodSource source = new VodSource();
        source.setUrl(url);
        item.setSource(source);
        players.playVod(item, false);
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
        binding.flags.removeAllViews();
        if (detail != null) for (PlayFlag flag : detail.getFlags()) addEntry(binding.flags, flag.getFlag());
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

    /** Asks the site for the detail again. */
    public void refreshSources() {
        new ViewModelProvider(this).get(CrawlerService.class).submitTask(1, new DetailContentTask(new SiteRepository(), getIntent().getStringExtra("key"), getIntent().getStringExtra("id")));
    }

    /** The danmaku settings: the danmaku search dialog. */
    public void showDanmakuSettings() {
        new dialog.DanmuDialog(this).show();
    }

    /** A click on the picture shows or hides the lists. */
    public static void onVideoClick(VideoActivity activity, View view) {
        int visibility = activity.binding.flags.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.binding.flags.setVisibility(visibility);
        activity.binding.episodes.setVisibility(visibility);
    }

    /** Asks the site for the video's detail (DetailContentTask on the crawler) and lists its flags and the first flag's episodes. */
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
            }
            binding.contentText.setText(detail.getVodContent() == null ? "" : "简介：" + detail.getVodContent());
            history.setVod(PlayerManager.getCid(), getIntent().getStringExtra("key"), detail.getVodId(), detail.getVodName(), detail.getVodPic());
            binding.flags.removeAllViews();
            binding.episodes.removeAllViews();
            for (PlayFlag flag : detail.getFlags()) addEntry(binding.flags, flag.getFlag());
            if (detail.getFlags().isEmpty()) return;
            for (PlayFlag.Episode episode : detail.getFlags().get(0).getEpisodes()) {
                TextView row = addEntry(binding.episodes, episode.name);
                row.setOnClickListener(view -> crawler.submitTask(2, new ItemDetailCallable(new Channel(episode.name, episode.url))));
                // The watch record's episode plays again.
                if (episode.name.equals(history.getEpisode())) row.performClick();
            }
        });
        // A resolved episode: the url to play (from the kept position when the record's episode), or why there is none.
        crawler.itemResults.observe(this, result -> {
            playing = result;
            if (result.message != null) app.util.ToastUtil.show(result.message);
            if (result.url == null) return;
            long position = result.getName().equals(history.getEpisode()) ? history.getPosition() : 0;
            history.setEpisode(result.getName());
            history.setPosition(position);
            playUrl(result.url);
            players.exoPlayer.player.seekTo(position);
            App.runInBackground(new TaskRunnable(history, 18));
        });
        PlayerSettings record = PlayerSettings.find(getHistoryKey());
        if (record != null) history = record;
        players = new PlaybackController(this);
        players.danmakuView = binding.danmakuView;
        binding.playerView.setPlayer(players.exoPlayer.player);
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
        });
        refreshSources();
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

    /** Loads danmaku from a url; mode 0 keeps the view hidden until it is switched on. */
    public void loadDanmu(String url, int mode) {
        danmuSource = url;
    }
}
