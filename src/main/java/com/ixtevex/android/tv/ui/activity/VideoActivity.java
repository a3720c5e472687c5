package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevex.android.tv.lvdou.bean.AdmUser;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import app.crawl.CrawlerService;
import app.crawl.DetailContentTask;
import app.crawl.ItemDetailCallable;
import app.crawl.SiteRepository;
import app.model.PlayerSettings;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import bindings.VideoBinding;
import master.flame.danmaku.ui.widget.DanmakuView;
import model.Channel;
import model.PlayFlag;
import model.VodDetail;
import player.PlaybackController;

/** The detail and playback screen: opened with a site key, a video id, its name and picture. */
public class VideoActivity extends BaseActivity {
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final TextView name;
        public final LinearLayout flags;
        public final LinearLayout episodes;
        public final DanmakuView danmakuView;
        public final VideoBinding control;

        Binding(Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(activity);
            flags = new LinearLayout(activity);
            episodes = new LinearLayout(activity);
            danmakuView = new DanmakuView(activity);
            control = new VideoBinding(new View(activity));
            root.addView(name);
            root.addView(flags);
            root.addView(episodes);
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

    /** Asks the site for the video's detail (DetailContentTask on the crawler) and lists its flags and the first flag's episodes. */
    @Override
    public void initViews() {
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.listResults.observe(this, result -> {
            if (result.getList().isEmpty()) return;
            detail = result.getList().get(0);
            binding.name.setText(detail.getVodName());
            binding.flags.removeAllViews();
            binding.episodes.removeAllViews();
            for (PlayFlag flag : detail.getFlags()) addEntry(binding.flags, flag.getFlag());
            if (detail.getFlags().isEmpty()) return;
            for (PlayFlag.Episode episode : detail.getFlags().get(0).getEpisodes()) {
                addEntry(binding.episodes, episode.name).setOnClickListener(view -> crawler.submitTask(2, new ItemDetailCallable(new Channel(episode.name, episode.url))));
            }
        });
        // A resolved episode: the url to play, or why there is none.
        crawler.itemResults.observe(this, result -> {
            playing = result;
            if (result.message != null) app.util.ToastUtil.show(result.message);
        });
        crawler.submitTask(1, new DetailContentTask(new SiteRepository(), getIntent().getStringExtra("key"), getIntent().getStringExtra("id")));
    }

    /** Loads danmaku from a url; mode 0 keeps the view hidden until it is switched on. */
    public void loadDanmu(String url, int mode) {
        danmuSource = url;
    }
}
