/*
 * Builds the member playback screen in code and drives it from three inputs: the detail result
 * observed from CrawlerService, the user info request started in refresh, and push events received
 * between onStart and onStop. The detail fills the name, remarks, content, lines and episodes.
 * When userLoaded is already true, it also plays the selected episode of the first line. play
 * returns at once while userLoaded is false, so nothing plays until the user is confirmed.
 * Playback runs through a PlaybackController whose ExoPlayer is bound to the PlayerView; a
 * listener on that player loops at the end and schedules the play-count report when playback first
 * becomes ready.
 */
package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;

import java.util.ArrayList;
import java.util.List;

import app.bus.EventDispatcher;
import app.callbacks.ChaptersCallback;
import app.callbacks.DanmuLoader;
import app.callbacks.PlayTimeRankingTask;
import app.callbacks.UserInfoCallback;
import app.callbacks.Video1ActionClickListener;
import app.callbacks.Video1ArtworkCallback;
import app.callbacks.Video1ClickListener;
import app.callbacks.Video1FocusKeyListener;
import app.callbacks.Video1TagSpan;
import app.callbacks.VideoLoginCallback;
import app.crawl.CrawlerService;
import app.crawl.DetailContentTask;
import app.crawl.SiteRepository;
import app.dispatch.UiTaskRunnable;
import app.home.LoginClient;
import app.home.SessionManager;
import app.keep.KeepRecord;
import app.model.ItemModel;
import app.model.PlayerSettings;
import app.parse.UrlResolver;
import app.player.PlayerManager;
import app.prefs.Setting;
import app.text2.ViewBindingWrapper;
import app.ui.adapters.TextRowAdapter;
import app.util.DispatchRunnable;
import base.BaseActivity;
import callbacks.Video1ListCallback;
import danmaku.DanmakuParser;
import dialog.LoginDialog;
import master.flame.danmaku.ui.widget.DanmakuView;
import model.PlayFlag;
import model.VodDetail;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import player.PlaybackController;
import server.PushEvent;
import style.DanmakuStyle;

/**
 * The member playback screen: a signed-in user's info is asked on open (UserInfoCallback): a member's video plays, others
 * get the packages (VideoActivityTask 5); a signed-out user signs in first (VideoLoginCallback). The detail shows its
 * lines (chapters, DispatchRunnable 19) and episodes (list, b2.v 21); the picture is the artwork until it plays
 * (Video1ArtworkCallback); a second of play reports the play count (PlayTimeRankingTask); danmaku pushed to the push
 * server load (b2.v 20, DanmuLoader).
 */
public class Video1Activity extends BaseActivity {
    public static int classInit;

    /**
     * Wraps the artwork view that sits over the player in the picture frame; it starts hidden and
     * showArtwork sets its visibility.
     */
    public static final class Poster {
        public final ImageView poster;

        Poster(ImageView poster) {
            this.poster = poster;
        }
    }

    public static final class Control {
        public final LinearLayout root;
        /**
         * The first six and the last six of these rows are wired in setupListeners as two separate
         * index sequences, each starting at 0.
         */
        public final TextView loop, keep, change, reset, ending, refresh, desc, danmu, info, scale, decode, opening;

        Control(Video1Activity activity) {
            root = new LinearLayout(activity);
            loop = activity.addEntry(root, "循环");
            keep = activity.addEntry(root, "收藏");
            change = activity.addEntry(root, "换源");
            reset = activity.addEntry(root, "重置");
            ending = activity.addEntry(root, "片尾");
            refresh = activity.addEntry(root, "刷新");
            desc = activity.addEntry(root, "简介");
            danmu = activity.addEntry(root, "弹幕");
            info = activity.addEntry(root, "信息");
            scale = activity.addEntry(root, "缩放");
            decode = activity.addEntry(root, "硬解");
            opening = activity.addEntry(root, "片头");
        }
    }

    public static final class Binding implements ViewBindingWrapper {
        public final ScrollView scroll;
        public final LinearLayout root;
        public final LinearLayout loading;
        public final FrameLayout image;
        public final PlayerView playerView;
        public final Poster poster;
        public final DanmakuView danmaku;
        public final TextView name, remarks, content, highlights;
        public final RecyclerView list;
        public final Control control;

        Binding(Video1Activity activity) {
            scroll = new ScrollView(activity);
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            // The scroll view holds this one vertical root, and getRoot returns the scroll view so
            // the whole screen scrolls.
            scroll.addView(root);
            loading = new LinearLayout(activity);
            activity.addEntry(loading, "加载中");
            image = new FrameLayout(activity);
            // The picture url from the intent is kept as the frame's tag, and a missing extra is
            // stored as an empty string.
            image.setTag(activity.getIntent().getStringExtra("pic") == null ? "" : activity.getIntent().getStringExtra("pic"));
            playerView = new PlayerView(activity);
            poster = new Poster(new ImageView(activity));
            poster.poster.setVisibility(View.GONE);
            danmaku = new DanmakuView(activity);
            // Added in the order player, poster, danmaku, so the danmaku draws on top and the
            // poster covers the video while shown.
            image.addView(playerView);
            image.addView(poster.poster);
            image.addView(danmaku);
            name = new TextView(activity);
            remarks = new TextView(activity);
            content = new TextView(activity);
            highlights = new TextView(activity);
            highlights.setVisibility(View.GONE);
            list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            list.setVisibility(View.GONE);
            control = new Control(activity);
            // The order of this array is the top-to-bottom order of the screen.
            for (View view : new View[]{loading, image, name, remarks, content, highlights, list, control.root}) root.addView(view);
        }

        @Override
        public View getRoot() {
            return scroll;
        }
    }

    /** The detail: its chapters (the lines of the video). */
    public final class DetailAdapter {
        /**
         * Replaced as a whole by setChapters; onChange looks up the current line's position here.
         */
        public final List<PlayFlag> chapters = new ArrayList<>();

        public void setChapters(List list) {
            chapters.clear();
            chapters.addAll(list);
            StringBuilder names = new StringBuilder();
            // Names are joined with " / ", so lines A and B give "A / B".
            for (PlayFlag chapter : chapters) names.append(names.length() > 0 ? " / " : "").append(chapter.getName());
            binding.highlights.setText(names);
        }
    }

    /** The episodes; a pick plays it, the down key moves along (Video1FocusKeyListener). */
    public final class ListAdapter extends TextRowAdapter<PlayFlag.Episode> {
        public void setItems(List list) {
            items.clear();
            items.addAll(list);
            // Every row is redrawn after the items are swapped.
            notifyDataSetChanged();
        }

        @Override
        protected void bind(TextView row, PlayFlag.Episode episode, int position) {
            row.setText(episode.name);
            row.setOnClickListener(view -> play(episode));
            // Each row's key listener receives its own position.
            row.setOnKeyListener(new Video1FocusKeyListener(Video1Activity.this, position));
        }
    }

    public Binding binding;
    public final DetailAdapter detailAdapter = new DetailAdapter();
    public final ListAdapter adapter = new ListAdapter();
    public PlaybackController players;
    public ExoPlayer player;
    public AdmUser admUser;
    /**
     * Starts as an empty info object rather than null.
     */
    public AdmUser.UserinfoBean userInfo = new AdmUser.UserinfoBean();
    /** Whether the user may play (a member), and whether the user was asked. */
    public boolean userLoaded, userAsked;
    public VodDetail vodInfo;
    public final PlayerSettings history = new PlayerSettings();
    public boolean rankingBlocked, rankingSubmitted;
    /**
     * Stays 0 until the player first reaches READY and is not reset by any method here, so the
     * report is scheduled once per activity.
     */
    public long playStartTime;
    public DanmakuParser danmu;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        // The four extras are read back by getSiteKey, refresh, createBinding and the artwork
        // load.
        activity.startActivity(new Intent(activity, Video1Activity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        binding = new Binding(this);
        // The name from the intent shows until the detail supplies the real one.
        binding.name.setText(getIntent().getStringExtra("name"));
        return binding;
    }

    @Override
    public void initViews() {
        players = new PlaybackController(this);
        // The ExoPlayer is taken from inside the controller, so both fields refer to one player.
        player = players.exoPlayer.player;
        players.danmakuView = binding.danmaku;
        binding.playerView.setPlayer(player);
        binding.list.setAdapter(adapter);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The loop check comes before the early return, so looping still works after the
                // first READY.
                if (state == Player.STATE_ENDED && binding.control.loop.isActivated()) player.seekTo(0);
                if (state != Player.STATE_READY || playStartTime > 0) return;
                playStartTime = System.currentTimeMillis();
                // The report runs 1100 ms after the first READY.
                binding.root.postDelayed(new PlayTimeRankingTask(Video1Activity.this), 1100);
            }
        });
        // ViewModelProvider returns the same CrawlerService for this activity, so the task
        // submitted in refresh feeds this observer.
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.listResults.observe(this, result -> {
            // The loading row goes to the main-thread task before the empty check, so this happens
            // even when no detail came back.
            App.runOnMainThread(new UiTaskRunnable(binding.loading, 27));
            if (result.getList().isEmpty()) return;
            // Only the first result is used.
            vodInfo = result.getList().get(0);
            vodInfo.setSiteKey(getSiteKey());
            history.setVod(PlayerManager.getCid(), getSiteKey(), vodInfo.getVodId(), vodInfo.getVodName(), vodInfo.getVodPic());
            binding.name.setText(vodInfo.getVodName());
            binding.remarks.setText(vodInfo.getVodRemarks());
            if (vodInfo.getTag() != null) {
                // Only the first class name of the tag is shown, as a clickable span;
                // LinkMovementMethod is what lets the span receive clicks.
                SpannableString tag = new SpannableString(vodInfo.getTag().getClasses().get(0).getTypeName());
                tag.setSpan(new Video1TagSpan(this, vodInfo.getTag()), 0, tag.length(), 0);
                binding.remarks.append("  ");
                binding.remarks.append(tag);
                binding.remarks.setMovementMethod(LinkMovementMethod.getInstance());
            }
            binding.content.setText("简介：" + (vodInfo.getVodContent() == null ? "" : vodInfo.getVodContent()));
            // The lines reach ChaptersCallback even when there are none; the return after it stops
            // before episodes and playback.
            new DispatchRunnable(new ChaptersCallback(this), vodInfo.getFlags(), 19).run();
            if (vodInfo.getFlags().isEmpty()) return;
            // The first line becomes current, and onChange steps on from it.
            currentFlag = vodInfo.getFlags().get(0);
            new b2.v(new Video1ListCallback(this), vodInfo.getFlags().get(0).getEpisodes(), 21).run();
            // Plays only if userLoaded was already true when the detail arrived.
            if (userLoaded) play(vodInfo.getFlags().get(0).getEpisodes().getSelected());
        });
        // Glide delivers the intent's picture to Video1ArtworkCallback.
        Glide.with(this).load(getIntent().getStringExtra("pic")).into(new Video1ArtworkCallback(this));
        updateKeep();
        refresh();
        // Signed-out users get the login dialog with VideoLoginCallback as its follow-up; refresh,
        // called just before, made no user request because it checks the same login state.
        if (!SessionManager.isLoggedIn()) {
            LoginDialog login = new LoginDialog(this);
            login.next = new VideoLoginCallback(this);
            login.show();
        }
    }

    @Override
    public void setupListeners() {
        Control control = binding.control;
        View[] actions = {control.loop, control.keep, control.change, control.reset, control.ending, control.refresh};
        for (int i = 0; i < actions.length; i++) actions[i].setOnClickListener(new Video1ActionClickListener(this, i));
        View[] clicks = {control.desc, control.danmu, control.info, control.scale, control.decode, control.opening};
        for (int i = 0; i < clicks.length; i++) clicks[i].setOnClickListener(new Video1ClickListener(this, i));
        binding.image.setOnClickListener(new Video1ActionClickListener(this, -1));
    }

    /** Shows the detail again and plays it when the user may; a signed-in user not asked yet is asked (UserInfoCallback). */
    public void refresh() {
        // userAsked stops a second info request when refresh runs again, as from onRefresh.
        if (SessionManager.isLoggedIn() && !userAsked) {
            userAsked = true;
            new LoginClient().requestUserInfo(new UserInfoCallback(this));
        }
        // Submits task 1 with the site key and the id extra; its result arrives in the observer
        // set up in initViews.
        new ViewModelProvider(this).get(CrawlerService.class).submitTask(1, new DetailContentTask(new SiteRepository(), getSiteKey(), getIntent().getStringExtra("id")));
    }

    /** An episode resolves and plays, for a member only. */
    public void play(PlayFlag.Episode episode) {
        // Returns without any message for a user who may not play.
        if (!userLoaded) return;
        try {
            // If resolve throws, a toast shows its message and the episode name is not recorded.
            loadUrl(UrlResolver.Holder.INSTANCE.resolve(episode).url, 0);
            history.setEpisode(episode.name);
        } catch (RuntimeException e) {
            app.util.ToastUtil.show(e.getMessage());
        }
    }

    /** Plays a url from the position given (from any thread). */
    public void loadUrl(String url, int position) {
        // Posted to the UI thread so background callers can use it; startPosition is set just
        // before playUrl.
        runOnUiThread(() -> {
            players.startPosition = position;
            players.playUrl(url, -1);
        });
    }

    public String getSiteKey() {
        return getIntent().getStringExtra("key");
    }

    public ItemModel getSite() {
        ItemModel site = PlayerManager.Holder.INSTANCE.getSite(getSiteKey());
        // An unknown key yields an ItemModel parsed from an empty JSON object, so callers never
        // get null.
        return site != null ? site : new com.google.gson.Gson().fromJson("{}", ItemModel.class);
    }

    public String getHistoryKey() {
        // The site key, "@@@" and the id are joined, so key s and id 7 give "s@@@7"; updateKeep
        // looks up KeepRecord by this key.
        return getSiteKey() + "@@@" + getIntent().getStringExtra("id");
    }

    public String getPlayingId() {
        return getSiteKey();
    }

    public String getCurrentVodName() {
        return binding.name.getText().toString();
    }

    public void updateKeep() {
        binding.control.keep.setActivated(KeepRecord.find(getHistoryKey()) != null);
    }

    /** The next line of the video plays. */
    public void onChange() {
        // Needs a detail and at least two lines.
        if (vodInfo == null || vodInfo.getFlags().size() < 2) return;
        // indexOf gives -1 when the current line is not among the chapters, and -1 + 1 picks the
        // first; otherwise the index wraps, so position 2 of 3 lines moves to 0.
        PlayFlag next = vodInfo.getFlags().get((detailAdapter.chapters.indexOf(currentFlag) + 1) % vodInfo.getFlags().size());
        currentFlag = next;
        adapter.setItems(next.getEpisodes());
        play(next.getEpisodes().getSelected());
    }

    /**
     * Null until a detail with at least one line arrives.
     */
    private PlayFlag currentFlag;

    /** Back to the default scale and speed; all forgets the opening and ending too. */
    public void onReset(boolean all) {
        setScale(0);
        // Speed returns to normal in both cases.
        player.setPlaybackSpeed(1f);
        if (!all) return;
        setOpening(0);
        setEnding(0);
    }

    public void setEnding(long ending) {
        history.setEnding(ending);
        // Milliseconds are shown as whole seconds, so 90500 becomes "片尾 90s"; 0 shows the plain
        // label.
        binding.control.ending.setText(ending == 0 ? "片尾" : "片尾 " + ending / 1000 + "s");
    }

    public void setOpening(long opening) {
        history.setOpening(opening);
        // Shown the same way as the ending, so 0 gives the plain label.
        binding.control.opening.setText(opening == 0 ? "片头" : "片头 " + opening / 1000 + "s");
    }

    public void onRefresh() {
        // Playback stops before the detail is requested again.
        players.stop();
        refresh();
    }

    /** What plays: its url and size. */
    public void onInfo() {
        // Shows the current uri followed by the video width and height, such as "1920x1080".
        app.util.ToastUtil.show(players.getUri() + " " + player.getVideoSize().width + "x" + player.getVideoSize().height);
    }

    public int getScale() {
        return players.scale;
    }

    public void setScale(int scale) {
        players.scale = scale;
        // The label comes from the controller after the new scale is set.
        binding.control.scale.setText(players.getScaleName());
    }

    public void updateDecode() {
        // A decode value of 0 shows the hardware label; any other value shows the software one.
        binding.control.decode.setText(players.decode == 0 ? "硬解" : "软解");
    }

    /** Plays what played again, on the decoder chosen. */
    public void restartPlayer() {
        // There is nothing to restart while the controller is empty.
        if (players.isEmpty()) return;
        long position = player.getCurrentPosition();
        // The current uri is replayed from the current position.
        loadUrl(players.getUri().toString(), (int) position);
    }

    public void hideControl() {
        binding.control.root.setVisibility(View.GONE);
    }

    /** Any other control: the picture shows or hides the controls. */
    public static void handleClick(Video1Activity activity, View view) {
        View controls = activity.binding.control.root;
        // Each call flips the controls between shown and gone.
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public PlayerView getPlayerView() {
        return binding.playerView;
    }

    public boolean isViewShown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public void clearArtwork() {
        binding.poster.poster.setImageDrawable(null);
    }

    /** The poster shows while nothing plays. */
    public void showArtwork() {
        // Tied to the controller's empty state, so the poster hides once something is loaded.
        binding.poster.poster.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateUi() {
        updateKeep();
        updateDecode();
    }

    public RecyclerView getRecyclerView() {
        return binding.list;
    }

    /** Shows the detail again after the delay. */
    public void refreshDetail(long delay) {
        // Only a layout request is posted after the delay.
        binding.root.postDelayed(binding.root::requestLayout, delay);
    }

    public void focusDelayed(int delay) {
        // Focus moves to the episode list after the delay.
        binding.list.postDelayed(binding.list::requestFocus, delay);
    }

    /** Takes loaded danmaku (null when none could be had); show puts it on screen. */
    public void applyDanmu(DanmakuParser parser, boolean show) {
        // Kept even when null, so danmu always holds the last load.
        danmu = parser;
        if (parser == null) {
            binding.danmaku.setVisibility(View.GONE);
            return;
        }
        // The danmaku text scale comes from the size stored by SettingDanmuActivity.
        binding.danmaku.prepare(parser, new DanmakuStyle().setScaleTextSize(SettingDanmuActivity.getSize()));
        if (show) binding.danmaku.k();
    }

    /** A link pushed while the screen is open plays (DanmuLoader 1); a danmaku url loads (b2.v 20, or hidden with danmaku off: DanmuLoader 0). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(PushEvent event) {
        // A pushed url is loaded off the main thread, and a danmaku url in the same event is still
        // handled.
        if (event.url != null) App.runInBackground(new DanmuLoader(this, event.url, 1));
        if (event.danmu == null) return;
        if (Setting.isDanmu()) new b2.v(this, event.danmu, 20).run();
        else App.runInBackground(new DanmuLoader(this, event.danmu, 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so pushes that arrive while the screen is stopped never
        // reach it.
        EventDispatcher.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        EventDispatcher.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets each key first; keys it does not handle go to the default handling.
        return players.onKey(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The controller's player is released when the screen is destroyed.
        players.release();
        super.onDestroy();
    }
}
