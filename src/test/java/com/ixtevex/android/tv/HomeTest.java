package com.ixtevex.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialogs.ChannelDialog;
import app.dialogs.DetailDialog;
import app.home.LoginClient;
import app.model.ItemModel;
import app.model.SiteConfig;
import app.player.PlayerManager;
import app.prefs.PreferencesUtil;
import config.WallConfig;

import backend.BackendServer;

import app.callbacks.ResultCallback;
import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.CollectActivity;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;
import com.ixtevex.android.tv.ui.activity.NoticeCardActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.ixtevex.android.tv.ui.activity.WebActivity;
import com.ixtevex.android.tv.ui.custom.ProgressLayout;

import files.FileUtil;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final String BASE = "http://127.0.0.1:" + BackendServer.PORT;

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeActivity startHome() throws InterruptedException {
        await(() -> !PreferencesUtil.getString2("custom_config").isEmpty());
        return open(HomeActivity.class, null);
    }

    /** The controller of the screen last opened through open(). */
    static org.robolectric.android.controller.ActivityController<?> screen;

    /** Opens a screen with an intent (null: its default one); screen then leaves it. */
    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        return controller.get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A signed-in user's info is asked for at the start and shown. */
    @Test
    public void userInfoShowsTheSignedInUser() throws Exception {
        signIn();
        HomeActivity home = startHome();
        await(() -> home.binding.user.getText().toString().equals("viewer"));
        assertEquals("viewer", home.binding.user.getText().toString());
    }

    static void signIn() throws InterruptedException {
        signIn("viewer");
    }

    static void signIn(String account) throws InterruptedException {
        await(() -> !PreferencesUtil.getString2("adm_url").isEmpty());
        CountDownLatch signedIn = new CountDownLatch(1);
        new LoginClient().login(account + "|secret", new ResultCallback() {
            @Override
            public void onResult(String result) {
                signedIn.countDown();
            }
        });
        await(() -> signedIn.getCount() == 0);
    }

    /** Faults: back at the front, the home shows the user who signed in meanwhile and lists the home site picked meanwhile. */
    @Test
    public void comingBackShowsTheUserAndTheHomeSite() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> home.getBinding().content.recommendList.getChildCount() > 0);
        screen.pause().stop();
        signIn();
        PreferencesUtil.putValue("home_site", "json");
        screen.restart().start().resume();
        await(() -> home.binding.user.getText().toString().equals("viewer") && home.getBinding().content.recommendList.getChildCount() == 3);
        assertEquals("viewer", home.binding.user.getText().toString());
        assertEquals("星际旅程", ((TextView) home.getBinding().content.recommendList.getChildAt(0)).getText().toString());
    }

    /** Faults: on a first start the notice card waits for the backend's config to arrive. */
    @Test
    public void noticeCardWaitsForTheConfig() throws Exception {
        startHome();
        nextStarted();
        PreferencesUtil.putValue("custom_config", "");
        startHome();
        assertNull(nextStarted());
        App.storeStartValues();
        await(() -> peekStarted() != null);
        assertEquals(NoticeCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A stored wallpaper is shown behind the home screen. */
    @Test
    public void storedWallpaperIsShown() throws Exception {
        try (FileOutputStream out = new FileOutputStream(FileUtil.getWallFile(0))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = startHome();
        await(() -> home.binding.backgroundImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.binding.backgroundImage.getVisibility());
    }

    /** The loaded config's wallpaper is fetched into the wall file and shown. */
    @Test
    public void configWallpaperIsFetchedAndShown() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> FileUtil.getWallFile(0).length() > 0 && home.binding.backgroundImage.getVisibility() == View.VISIBLE);
        assertTrue(FileUtil.getWallFile(0).length() > 0);
        assertEquals(View.VISIBLE, home.binding.backgroundImage.getVisibility());
        // A wallpaper that can't be fetched leaves no file and throws nothing.
        WallConfig.get().load(SiteConfig.create(2, BASE + "/files/none.png", null));
        assertFalse(FileUtil.getWallFile(0).exists());
        // A home closed while the wallpaper task runs takes nothing of it.
        screen.pause().stop().destroy();
        new b2.v(WallConfig.get(), new app.callbacks.HomeActivityCallback(home), 14).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A loaded config shows the home config entries. */
    @Test
    public void loadedConfigShowsTheEntries() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        assertEquals(ProgressLayout.CONTENT, home.getBinding().content.progress.state);
        assertEquals(7, home.getBinding().content.configList.getChildCount());
    }

    /** A config that can't be read, with the database there, offers to clear the cache; confirming drops it. */
    @Test
    public void unreadableConfigOffersToClearTheCache() throws Exception {
        SiteConfig.create(0, BASE + "/files/maintenance.html", "维护").save();
        HomeActivity home = startHome();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ProgressLayout.EMPTY, home.getBinding().content.progress.state);
        assertFalse(home.loading);
        // The start-up notice card waits while the dialog shows.
        assertTrue(app.manager.DialogManager.showing);
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(app.manager.DialogManager.showing);
        assertNull(SiteConfig.current(0));
    }

    /** A config that can't be fetched is told in a toast, with no cache dialog. */
    @Test
    public void unreachableConfigIsToldWithoutTheDialog() throws Exception {
        SiteConfig.create(0, "http://127.0.0.1:1/none.json", "无").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(home.getString(R.string.error_config_get)));
        assertEquals(ProgressLayout.EMPTY, home.getBinding().content.progress.state);
    }

    /** Focusing a video entry shows its synopsis from the entry's site; a site that fails gives the placeholder. */
    @Test
    public void focusedEntryShowsItsSynopsis() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        home.getBinding().content.configList.getChildAt(2).requestFocus();
        await(() -> home.getSynopsisFragment().text.getText().length() > 0);
        assertEquals("一部演示影片的简介", home.getSynopsisFragment().text.getText().toString());
        home.getBinding().content.configList.getChildAt(4).requestFocus();
        await(() -> home.getSynopsisFragment().text.getText().toString().equals("暂无简介"));
        assertEquals("暂无简介", home.getSynopsisFragment().text.getText().toString());
    }

    /** The start opens the notice card, except on the day it was turned off. */
    @Test
    public void startupOpensTheNoticeCardUnlessTurnedOffToday() throws Exception {
        startHome();
        Intent card = nextStarted();
        assertNotNull(card);
        assertEquals(NoticeCardActivity.class.getName(), card.getComponent().getClassName());
        PreferencesUtil.putValue("notice_disable_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        startHome();
        assertNull(nextStarted());
    }

    /** The home config entries open live, a web page, a video of the current site, a search; another site is switched to first. */
    @Test
    public void configEntriesRouteToTheirScreens() throws Exception {
        SiteConfig first = SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        nextStarted();
        String[] expected = {LiveActivity.class.getName(), WebActivity.class.getName(), VideoActivity.class.getName(), CollectActivity.class.getName()};
        for (int i = 0; i < expected.length; i++) {
            home.getBinding().content.configList.getChildAt(i).performClick();
            Intent started = nextStarted();
            assertEquals(expected[i], started.getComponent().getClassName());
            if (i == 2) assertEquals("demo", started.getStringExtra("key"));
        }
        // A bar only after the separator names no site: the click does nothing, with no crash.
        app.home.HomeConfigRouter.openHomeConfig(home, new com.google.gson.Gson().fromJson("{\"parameter\":\"热播===a|1\"}", com.ixtevex.android.tv.lvdou.bean.Adm.DataBean.HomeConfigBean.class));
        assertNull(nextStarted());
        SiteConfig.create(0, BASE + "/files/vod.json", "另一个").save();
        home.getBinding().content.configList.getChildAt(2).performClick();
        await(() -> peekStarted() != null);
        assertEquals(first.getId(), SiteConfig.current(0).getId());
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("101", video.getStringExtra("id"));
    }

    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** A live source row toggles its choice; site rows pick a site or toggle its two flags. */
    @Test
    public void channelAndSiteListsToggleTheirItems() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        ChannelDialog channels = new ChannelDialog(home);
        View row = channels.adapter.list.getChildAt(0);
        row.performClick();
        assertTrue(channels.adapter.items.get(0).isSelected());
        assertTrue(((TextView) row).getText().toString().endsWith("✓"));
        row.performClick();
        assertFalse(new ChannelDialog(home).adapter.items.get(0).isSelected());

        DetailDialog sites = new DetailDialog(home);
        ItemModel[] picked = new ItemModel[1];
        sites.listener = item -> picked[0] = item;
        sites.init();
        sites.show();
        LinearLayout demo = (LinearLayout) sites.list.getChildAt(0);
        demo.getChildAt(1).performClick();
        demo.getChildAt(2).performClick();
        ItemModel stored = PlayerManager.Holder.INSTANCE.getSites().get(0);
        assertFalse(stored.isPrimary());
        assertFalse(stored.isSecondary());
        assertTrue(((TextView) demo.getChildAt(1)).getText().toString().endsWith("✗"));
        demo.getChildAt(0).performClick();
        assertEquals("demo", picked[0].getKey());
        assertFalse(sites.dialog.isShowing());
    }

    /** The boot_live flag opens live once; Back shows the notices, whose exit button closes home. */
    @Test
    public void bootIntoLiveAndExit() throws Exception {
        PreferencesUtil.putValue("boot_live", true);
        HomeActivity home = startHome();
        await(() -> peekStarted() != null && LiveActivity.class.getName().equals(peekStarted().getComponent().getClassName())
                || !PreferencesUtil.getBoolean2("boot_live", true));
        assertFalse(PreferencesUtil.getBoolean2("boot_live", true));
        boolean live = false;
        for (Intent started; (started = nextStarted()) != null; ) live |= LiveActivity.class.getName().equals(started.getComponent().getClassName());
        assertTrue(live);
        home.onBackPressed();
        Dialog notices = ShadowDialog.getLatestDialog();
        assertTrue(notices.isShowing());
        assertEquals("系统公告：本地测试后台", ((TextView) notices.findViewById(R.id.notice_content)).getText().toString());
        notices.findViewById(R.id.confirm).performClick();
        assertTrue(home.isFinishing());
    }

    /** The menu row shows in each stored style with its presenter; each entry opens its screen (history through ViewActionListener 4). */
    @Test
    public void menuRowOpensItsScreens() throws Exception {
        int[][] styles = {{0, 0, 1}, {3, 0, 1}, {4, 0, 1}, {0, 1, 1}, {0, 0, 2}};
        Class<?>[] presenters = {menu.EntryPresenter.class, menu.EntryIconPresenter.class, menu.EntryCardPresenter.class, presenter.EntryListPresenter.class, menu.EntryPresenter.class};
        String[] screens = {"SearchActivity", "HistoryActivity", "KeepActivity", "LiveActivity", "SettingNavActivity", "UserActivity", "PushActivity"};
        for (int i = 0; i < styles.length; i++) {
            settings.Prefs.putInt("theme_mode", styles[i][0]);
            settings.Prefs.putInt("style_mode", styles[i][1]);
            settings.Prefs.putInt("theme_type", styles[i][2]);
            HomeActivity home = startHome();
            assertEquals(presenters[i], home.menuPresenter.getClass());
            while (nextStarted() != null) ;
            for (int j = 0; j < screens.length; j++) {
                home.binding.menu.getChildAt(j).performClick();
                assertTrue(nextStarted().getComponent().getClassName().endsWith("." + screens[j]));
            }
        }
    }

    /** In display mode the dialog lists the home config entries; a pick routes it, the history button opens history. */
    @Test
    public void displayModeListsTheEntries() throws Exception {
        PreferencesUtil.putValue("home_mode", 4);
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        while (nextStarted() != null) ;
        LinearLayout list = home.getDisplayFragment().binding.list;
        assertEquals(7, list.getChildCount());
        list.getChildAt(2).performClick();
        assertEquals(VideoActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.getDisplayFragment().binding.history.performClick();
        assertEquals(com.ixtevex.android.tv.ui.activity.HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The record row lists the watch records; a pick plays it; in delete mode a pick deletes it. */
    @Test
    public void recordRowPlaysAndDeletes() throws Exception {
        app.model.PlayerSettings record = new app.model.PlayerSettings();
        record.setVod(0, "json", "202", "山海故事", "");
        app.model.PlayerSettings.update(record);
        HomeActivity home = startHome();
        await(() -> home.recordAdapter.list.getChildCount() == 2);
        while (nextStarted() != null) ;
        home.recordAdapter.list.getChildAt(0).performClick();
        assertEquals("202", nextStarted().getStringExtra("id"));
        home.recordAdapter.list.getChildAt(1).performClick();
        home.recordAdapter.list.getChildAt(0).performClick();
        assertNull(app.model.PlayerSettings.find("json@@@202"));
        assertEquals(0, home.recordAdapter.list.getChildCount());
    }
}
