package com.ixtevex.android.tv.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fsttaf.viq.R;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.db.AppDatabase;
import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.custom.ProgressLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.HomeActivityRunner;
import app.callbacks.ResultCallback;
import app.dispatch.TaskRunnable;
import app.crawl.CrawlerService;
import app.crawl.HomeContentTask;
import app.crawl.SiteRepository;
import app.callbacks.HomeBackgroundCallback;
import app.callbacks.HomeSynopsisCallback;
import app.callbacks.HomeUserCallback;
import app.fragment.SynopsisFragment;
import app.home.ClickHandler;
import app.home.LoginClient;
import app.home.SessionManager;
import app.image.ImageLoadListener;
import app.model.ItemModel;
import app.player.PlayerManager;
import app.prefs.Setting;
import app.text2.ViewBindingWrapper;
import b2.t_2;
import base.BaseActivity;
import config.WallConfig;
import model.VodDetail;
import dialog.CacheClearDialog;
import files.FileUtil;
import fragment.DisplayDialog;
import http.ApiRequest;
import fragment.HomeFragment;
import fragment.HomeLiveFragment;
import fragment.RecordFragment;
import menu.EntryCardPresenter;
import menu.EntryIconPresenter;
import menu.EntryPresenter;
import presenter.EntryListPresenter;
import bean.MenuEntry;
import app.text3.ActionClickHandler;
import app.text3.ViewClickHandler;
import app.ui.adapters.ActionClickListener;
import app.ui.listeners.ViewActionListener;
import dialog.NoticeDialog;
import model.VodItem;
import settings.Prefs;
import startup.LiveLauncher;
import utils.Notifier;

/** The launcher screen. */
public class HomeActivity extends BaseActivity implements CacheClearDialog.Callback, EntryPresenter.Listener {
    public static int classInit;

    /** The views of layout activity_home. */
    public static final class Binding implements ViewBindingWrapper {
        public final View root;
        public final ImageView backgroundImage;
        public final TextView user;
        /** The menu row. */
        public final LinearLayout menu;
        /** The home fragment's views, once it has made them. */
        public Content content;

        Binding(View root) {
            this.root = root;
            this.backgroundImage = root.findViewById(R.id.background_image);
            this.user = root.findViewById(R.id.user);
            this.menu = root.findViewById(R.id.menu);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The home content: the progress that the home screen shows, around the config entries. */
    public static final class Content {
        public final ProgressLayout progress;
        public final LinearLayout configList;
        public final LinearLayout recommendList;

        public Content(View root) {
            this.progress = root.findViewById(R.id.progress);
            this.configList = root.findViewById(R.id.config_list);
            this.recommendList = root.findViewById(R.id.recommend_list);
        }
    }

    /** The storage permission's answer, for the config load that follows it. */
    public static final class Task {
        public final HomeActivity activity;
        public final boolean granted;

        public Task(HomeActivity activity, boolean granted) {
            this.activity = activity;
            this.granted = granted;
        }
    }

    public Binding binding;
    public boolean loading;
    public VodItem currentVod;
    private final HomeFragment homeFragment = new HomeFragment();
    private HomeLiveFragment liveFragment;
    private DisplayDialog displayFragment;
    private final SynopsisFragment synopsisFragment = new SynopsisFragment();
    /** The watch-record row, whose records DispatchRunnable 18 adds. */
    public RecordFragment recordAdapter;
    /** The presenter of the menu row, as the stored style chooses. */
    public EntryPresenter menuPresenter;

    @Override
    public ViewBindingWrapper createBinding() {
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_home, null, false));
        return binding;
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    public void initViews() {
        int mode = Setting.getHomeMode();
        Fragment shown = homeFragment;
        if (mode == 3) shown = liveFragment = new HomeLiveFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, shown).replace(R.id.synopsis, synopsisFragment)
                .replace(R.id.records, new RecordFragment()).commitNow();
        showMenu();
        if (mode == 4) (displayFragment = new DisplayDialog()).show(getSupportFragmentManager(), "display");
        loadConfig();
        StartupCallback startup = new StartupCallback(this);
        // On a first start the check waits for the backend's config.
        if (Prefs.getString("custom_config", "").isEmpty()) App.configListener.register(startup);
        else startup.onDone();
        LiveLauncher.check();
        loadBackground();
        requestUser();
    }

    /** The screens of the menu row: search, history, favourites, live, settings, user, push. */
    private static final String[] MENU = {"搜索", "历史", "收藏", "直播", "设置", "用户", "推送"};
    private static final Class<?>[] MENU_SCREENS = {SearchActivity.class, HistoryActivity.class, KeepActivity.class, LiveActivity.class,
            SettingNavActivity.class, UserActivity.class, PushActivity.class};

    /** The menu row, shown by the presenter of the stored theme mode (3 icons, 4 cards) or style (1 a list); theme 2 clicks through ActionClickListener. */
    private void showMenu() {
        int mode = Prefs.getInt("theme_mode", 0);
        menuPresenter = mode == 3 ? new EntryIconPresenter(this) : mode == 4 ? new EntryCardPresenter(this)
                : Prefs.getInt("style_mode", 0) == 1 ? new EntryListPresenter(this) : new EntryPresenter(this);
        binding.menu.setOrientation(menuPresenter instanceof EntryListPresenter ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (int i = 0; i < MENU.length; i++) {
            MenuEntry entry = new MenuEntry();
            entry.name = MENU[i];
            entry.action = i;
            View.OnClickListener click = mode == 3 ? new ActionClickHandler(menuPresenter, entry, 8) : mode == 4 ? new ViewClickHandler(menuPresenter, entry, 5)
                    : menuPresenter instanceof EntryListPresenter ? new ViewClickHandler(menuPresenter, entry, -1)
                    : Prefs.getInt("theme_type", 1) == 2 ? new ActionClickListener(menuPresenter, entry, 3) : new ActionClickHandler(menuPresenter, entry, 7);
            addEntry(binding.menu, entry.name).setOnClickListener(click);
        }
    }

    /** A menu entry opens its screen; history through ViewActionListener 4. */
    @Override
    public void onItemClick(MenuEntry entry) {
        if (entry.action == 1) new ViewActionListener(this, 4).onClick(binding.menu);
        else startActivity(new Intent(this, MENU_SCREENS[entry.action]));
    }

    /** Asks for the signed-in user's info; a guest is shown at once. */
    private void requestUser() {
        if (SessionManager.isLoggedIn()) {
            new LoginClient().requestUserInfo(new HomeUserCallback(this));
        } else {
            onUserInfoResult();
        }
    }

    /** Back at the front: the user and the home site may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestUser();
        if (!loading) loadRecommend();
    }

    /** Loads the video config once the storage permission is answered. */
    public void loadConfig() {
        loading = true;
        new androidx.appcompat.widget.m_2(this).j("android.permission.WRITE_EXTERNAL_STORAGE").e(new t_2(this, 8));
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public HomeLiveFragment getLiveFragment() {
        return liveFragment;
    }

    public DisplayDialog getDisplayFragment() {
        return displayFragment;
    }

    public SynopsisFragment getSynopsisFragment() {
        return synopsisFragment;
    }

    /** Asks the entry's site for the synopsis of the entry's video ("site|config===video id"). */
    public void requestSynopsis(Adm.DataBean.HomeConfigBean entry) {
        String[] params = entry.getParameter().split("===");
        if (params.length < 2 || !params[0].contains("|")) return;
        for (ItemModel site : PlayerManager.Holder.INSTANCE.getSites()) {
            if (site.getKey().equals(params[0].split("\\|")[0])) {
                ApiRequest<String> request = new ApiRequest<>(site.getApi());
                request.params.put("ac", "detail");
                request.params.put("ids", params[1]);
                request.enqueue(new HomeSynopsisCallback(this));
            }
        }
    }

    /** The config is loaded: shows the home config entries. */
    public void refreshHome() {
        if (!homeFragment.ready) return;
        Content content = homeFragment.binding;
        content.configList.removeAllViews();
        Adm adm = Adm.objectFromData(Prefs.getString("custom_config", "{}"));
        List<Adm.DataBean.HomeConfigBean> entries = adm == null || adm.getData() == null || adm.getData().getHomeConfig() == null
                ? new ArrayList<>() : adm.getData().getHomeConfig();
        for (int i = 0; i < entries.size(); i++) {
            TextView entry = new TextView(this);
            entry.setText(entries.get(i).getTitle());
            entry.setFocusable(true);
            entry.setPadding(0, 16, 0, 16);
            entry.setOnClickListener(new ClickHandler(this, entries, i, 0));
            Adm.DataBean.HomeConfigBean config = entries.get(i);
            entry.setOnFocusChangeListener((view, focused) -> {
                if (focused) requestSynopsis(config);
            });
            content.configList.addView(entry);
        }
        loading = false;
        content.progress.setState(ProgressLayout.CONTENT);
        if (displayFragment != null && displayFragment.binding != null) displayFragment.setEntries(entries);
        loadRecommend();
    }

    /** The home site's recommended videos (HomeContentTask on the crawler), one entry each; a pick opens the video. */
    private void loadRecommend() {
        ItemModel site = PlayerManager.Holder.INSTANCE.getHome();
        if (site == null) return;
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.listResults.removeObservers(this);
        crawler.listResults.observe(this, result -> {
            LinearLayout list = homeFragment.binding.recommendList;
            list.removeAllViews();
            for (VodDetail vod : result.getList()) {
                TextView entry = addEntry(list, vod.getVodName());
                entry.setOnClickListener(view -> VideoActivity.start(this, site.getKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic()));
            }
        });
        crawler.submitTask(1, new HomeContentTask(new SiteRepository()));
    }

    /** Plays a link that the screen was opened with. */
    public void handleIntent(Intent intent) {
        if (intent != null && intent.getData() != null) VideoActivity.start(this, intent.getDataString(), false);
    }

    /** Confirmed in the cache dialog: drops the database and loads the config again. */
    @Override
    public void clearCache() {
        AppDatabase.delete();
        loadConfig();
    }

    /** Back shows the notices, with the button that leaves the app. */
    @Override
    public void onBackPressed() {
        new NoticeListener(this).show();
    }

    /** Shows the stored wallpaper; the view stays hidden while there is none. */
    public void loadBackground() {
        File wall = FileUtil.getWallFile(0);
        ImageLoadListener<Drawable> listener = new HomeBackgroundCallback(this);
        Glide.with(this).load(wall).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean first) {
                return listener.onFailed();
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean first) {
                listener.onLoaded(resource);
                return false;
            }
        }).into(binding.backgroundImage);
    }

    /** Shows who is signed in, once the user request has answered. */
    public void onUserInfoResult() {
        AdmUser user = SessionManager.getUser();
        binding.user.setText(user == null || user.getData() == null ? "未登录" : user.getData().getUserinfo().getUsername());
    }

    private final HomeActivityRunner wallListener = new HomeActivityRunner(this);

    @Override
    public void setupListeners() {
        binding.user.setOnClickListener(view -> startActivity(new Intent(this, UserActivity.class)));
        WallConfig.get().listener.register(wallListener);
    }

    @Override
    protected void onDestroy() {
        WallConfig.get().listener.unregister(wallListener);
        super.onDestroy();
    }

    /** A background task finished: the wallpaper may have changed (a closed home, like its wallpaper listener, takes nothing). */
    public void onTaskComplete() {
        if (!isDestroyed()) loadBackground();
    }

    /** Runs the home screen's start-up check (the notice card) once the screen is up, or once the backend's config has arrived. */
    public static final class StartupCallback extends ResultCallback implements Notifier.Listener {
        public final HomeActivity activity;

        public StartupCallback(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEvent(Notifier.Event event) {
            App.configListener.unregister(this);
            onDone();
        }

        @Override
        public void onDone() {
            App.runOnMainThread(new TaskRunnable(this, 21));
        }
    }

    /** Back on the home screen: shows the notices with a button that leaves the app. */
    public static final class NoticeListener {
        public final HomeActivity activity;

        public NoticeListener(HomeActivity activity) {
            this.activity = activity;
        }

        public void show() {
            NoticeDialog dialog = new NoticeDialog(activity);
            dialog.callback = new ExitCallback(this);
            dialog.binding.confirm.setText("退出");
            dialog.binding.confirm.setOnClickListener(new ViewActionListener(dialog, 14));
            dialog.show();
        }

        /** The exit button of the home notice dialog: closes the home screen. */
        public static final class ExitCallback {
            public final NoticeListener listener;

            public ExitCallback(NoticeListener listener) {
                this.listener = listener;
            }
        }
    }
}
