/*
 * Exercises the main settings screen under Robolectric. openSettings() walks from home through the
 * user screen and the settings menu, building each activity from the intent nextStarted() returns;
 * typeConfig() fills whichever config dialog opened last. Each test clicks or long-presses an
 * entry and then checks what follows: the newest dialog, a toast, a started intent, or a value
 * stored in SiteConfig, Setting, Prefs or a file. Loading and network results are waited for with
 * await() on their visible effect before any assert. Configs saved at the start of a test decide
 * what the config list and the config text show.
 */
package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.db.AppDatabase;
import com.ixtevex.android.tv.ui.activity.SettingActivity;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;
import com.ixtevex.android.tv.ui.activity.SettingDanmuActivity;
import com.ixtevex.android.tv.ui.activity.SettingNavActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.model.SiteConfig;
import app.player.PlayerManager;
import app.prefs.Setting;
import files.FileUtil;
import settings.Prefs;

/** The main settings screen, opened from the user screen's settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Delegates to HomeTest.backend(), run once before this class's tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    /**
     * Package-private, so other tests in this package can start from the settings screen. The user
     * screen's settings click and the menu's settings entry each start an intent, and each intent
     * is turned into its activity by hand.
     */
    static SettingActivity openSettings() throws Exception {
        UserTest.openUser().binding.settings.performClick();
        SettingNavActivity nav = Robolectric.buildActivity(SettingNavActivity.class, nextStarted()).setup().get();
        nav.settings.performClick();
        return Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
    }

    /** A long press on the video config edits it; the typed url is loaded and shown. */
    @Test
    public void typedConfigUrlIsLoaded() throws Exception {
        SettingActivity settings = openSettings();
        // A long press, not a click, opens the editable config dialog. The url is submitted with
        // the keyboard's Done action, not a button.
        settings.binding.config.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input);
        assertTrue(input.isEnabled());
        input.setText(BASE + "/files/vod.json");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The config is fetched from BASE. The test waits until the shown text ends with the file
        // name, and only then checks that SiteConfig.current(0) holds the full url.
        await(() -> settings.binding.configText.getText().toString().endsWith("vod.json"));
        assertEquals(BASE + "/files/vod.json", SiteConfig.current(0).getUrl());
        assertFalse(dialog.isShowing());
    }

    /** The long presses switch the auto background and the auto backup; the backup entry backs the database up. */
    @Test
    public void togglesAndBackup() throws Exception {
        SettingActivity settings = openSettings();
        // The two toggles answer in different ways: the background toggle with a toast, and the
        // backup toggle by changing backupText, whose prefix shows that it is on.
        settings.binding.background.performLongClick();
        assertEquals("已开启自动背景", ShadowToast.getTextOfLatestToast());
        settings.binding.backup.performLongClick();
        assertTrue(settings.binding.backupText.getText().toString().startsWith("自动备份：开"));
        // A long press on the text itself starts a backup. The file appears only after that work
        // finishes, so the test waits for it and then requires it to be non-empty.
        settings.binding.backupText.performLongClick();
        await(() -> AppDatabase.getBackupFile().exists());
        assertTrue(AppDatabase.getBackupFile().length() > 0);
    }

    /** Clearing the cache empties it; the custom entry opens its screen; the update entry offers the release. */
    @Test
    public void cacheCustomAndUpdate() throws Exception {
        SettingActivity settings = openSettings();
        // A 4096-byte file in the cache dir gives the clear step something to remove. Afterwards
        // the size label must read exactly "0 KB", not just a smaller size.
        File cached = new File(FileUtil.cacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        settings.binding.cache.performClick();
        await(() -> !cached.exists() && settings.binding.cacheSize.getText().toString().equals("0 KB"));
        assertFalse(cached.exists());
        settings.binding.custom.performClick();
        assertEquals(SettingCustomActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The update check answers later. The latest dialog from before the click is kept so the
        // test can wait for a different one to appear.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.binding.update.performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A stored config picked from the list is loaded; a DoH server picked is kept. */
    @Test
    public void configListAndDoh() throws Exception {
        // Two configs are stored for slot 0, so the history list shows two rows. The test expects
        // row 1 to be the vod.json config saved first here.
        SiteConfig stored = SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        SiteConfig.create(0, BASE + "/files/maintenance.html", "维护").save();
        SettingActivity settings = openSettings();
        settings.binding.history.performClick();
        RecyclerView configs = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        configs.measure(1000, 1000);
        configs.layout(0, 0, 1000, 1000);
        assertEquals(2, configs.getChildCount());
        ((ViewGroup) configs.getChildAt(1)).findViewById(R.id.text).performClick();
        await(() -> settings.binding.configText.getText().toString().endsWith("vod.json"));
        assertEquals(stored.getId(), SiteConfig.current(0).getId());
        // The config text joins name and url with two spaces: "演示", two spaces, then BASE +
        // "/files/vod.json".
        assertEquals("演示  " + BASE + "/files/vod.json", settings.binding.configText.getText().toString());
        // Loading the config fills the DoH list. The dialog is opened only once the list holds two
        // entries, and picking row 1 stores BASE + "/dns-query" under the doh pref.
        await(() -> PlayerManager.Holder.INSTANCE.getDohList().size() == 2);
        settings.binding.doh.performClick();
        RecyclerView doh = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        doh.measure(1000, 1000);
        doh.layout(0, 0, 1000, 1000);
        doh.getChildAt(1).performClick();
        assertEquals(BASE + "/dns-query", Prefs.getString("doh", ""));
    }

    /** The config list marks the one in use and loads a pick; the name input names it; the storage and site entries answer. */
    @Test
    public void listNameAndOtherEntries() throws Exception {
        // The configs are saved in the opposite order to configListAndDoh. Here row 0 must be
        // marked as the config in use, and a click on row 1 loads maintenance.html.
        SiteConfig.create(0, BASE + "/files/maintenance.html", "维护").save();
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        SettingActivity settings = openSettings();
        settings.binding.list.performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(rows.getChildAt(0).isActivated());
        rows.getChildAt(1).performClick();
        await(() -> settings.binding.configText.getText().toString().endsWith("maintenance.html"));
        settings.binding.name.performClick();
        // The name dialog's content is the EditText alone. Done renames the current config, and
        // both the stored name and the config text change before the next line.
        EditText name = (EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        name.setText("新名字");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("新名字", SiteConfig.current(0).getName());
        assertTrue(settings.binding.configText.getText().toString().startsWith("新名字"));
        // The storage entry answers with a toast whose text contains the storage permission
        // wording.
        settings.binding.storage.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("存储权限"));
        Dialog before = ShadowDialog.getLatestDialog();
        settings.binding.detail.performClick();
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types a url into the config dialog just opened. */
    static void typeConfig(String url) {
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.input);
        input.setText(url);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Faults: a config with no name shows its url once; a site picked in the sites dialog becomes the home site; a typed wallpaper config is fetched; a typed config that can't be read is told and forgotten, the stored ones offered. */
    @Test
    public void sitePickWallpaperAndUnreadableConfig() throws Exception {
        // The config has a null name, so the config text shows just the url, with no name and no
        // two-space separator.
        SiteConfig.create(0, BASE + "/files/vod.json", null).save();
        SettingActivity settings = openSettings();
        // Opening settings with this config also fetches wall file 0. Waiting for it here means
        // the file deleted below was written by that first fetch, so a non-empty file later must
        // come from the typed url.
        await(() -> FileUtil.getWallFile(0).length() > 0);
        assertEquals(BASE + "/files/vod.json", settings.binding.configText.getText().toString());
        settings.binding.detail.performClick();
        // In the sites dialog the test clicks the first view of row 2, and that site is stored as
        // home_site "json".
        ViewGroup sites = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) sites.getChildAt(2)).getChildAt(0).performClick();
        assertEquals("json", Prefs.getString("home_site", ""));
        FileUtil.getWallFile(0).delete();
        // The wallpaper entry's long press opens the same input dialog, so typeConfig() can fill
        // it. The typed image url must refill wall file 0.
        settings.binding.wall.performLongClick();
        typeConfig(BASE + "/files/wall.png");
        await(() -> FileUtil.getWallFile(0).length() > 0);
        assertTrue(FileUtil.getWallFile(0).length() > 0);
        settings.binding.config.performLongClick();
        typeConfig(BASE + "/files/maintenance.html");
        // maintenance.html cannot be read as a config. The current url is cleared, the
        // error_config_get toast shows, and the newest dialog's content is a RecyclerView of the
        // stored configs.
        await(() -> SiteConfig.current(0).getUrl().isEmpty());
        assertEquals(settings.getString(R.string.error_config_get), ShadowToast.getTextOfLatestToast());
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof RecyclerView);
    }

    /** The option dialog stores and marks the picked language and closes; the danmaku settings store and show whether danmaku show and their size. */
    @Test
    public void optionsAndDanmakuSettings() throws Exception {
        SettingActivity settings = openSettings();
        settings.binding.option.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0);
        // Rows are reached by position. Row 2 stores language 2 and moves the activated mark off
        // row 0, and row 3 closes the dialog.
        rows.getChildAt(2).performClick();
        assertEquals(2, Setting.getLanguage());
        assertTrue(rows.getChildAt(2).isActivated() && !rows.getChildAt(0).isActivated());
        rows.getChildAt(3).performClick();
        assertFalse(options.isShowing());
        settings.binding.danmu.performClick();
        SettingDanmuActivity danmu = Robolectric.buildActivity(SettingDanmuActivity.class, nextStarted()).setup().get();
        // The danmaku flag has no fixed starting value, so the test reads it first and expects the
        // click to invert it.
        boolean shown = Setting.isDanmu();
        danmu.shown.performClick();
        assertEquals(!shown, Setting.isDanmu());
        // A single size click sets 1.2, and the label shows the same value after its prefix.
        danmu.size.performClick();
        assertEquals(1.2f, SettingDanmuActivity.getSize(), 0f);
        assertEquals("弹幕大小：1.2", danmu.size.getText().toString());
    }

    /** A forced update is offered on the update screen: confirm hands the download to the system, cancel closes it. */
    @Test
    public void forcedUpdateScreen() throws Exception {
        // A temporary copy of the backend config with "enforce": 0 changed to "enforce": 1 is set
        // as the backend.config system property. The replace changes nothing unless the file
        // spells the key exactly that way.
        File config = File.createTempFile("config", ".json");
        java.nio.file.Files.writeString(config.toPath(), java.nio.file.Files.readString(new File("stubs/backend/config.json").toPath()).replace("\"enforce\": 0", "\"enforce\": 1"));
        System.setProperty("backend.config", config.getPath());
        try {
            SettingActivity settings = openSettings();
            settings.binding.update.performClick();
            // With enforce set, the update click starts a screen instead of showing only a dialog.
            // The test waits until an intent has been started.
            await(() -> HomeTest.peekStarted() != null);
            com.ixtevex.android.tv.ui.activity.UpdateActivity update = Robolectric.buildActivity(com.ixtevex.android.tv.ui.activity.UpdateActivity.class, nextStarted()).setup().get();
            assertTrue(update.message.getText().toString().contains("修复问题"));
            update.confirm.performClick();
            // Confirm starts an intent whose data is the apk url, and cancel then finishes the
            // update screen.
            assertEquals(BASE + "/files/app.apk", nextStarted().getDataString());
            update.cancel.performClick();
            assertTrue(update.isFinishing());
        } finally {
            // System properties are shared across the JVM, so the property is cleared even when an
            // assert fails, keeping later tests off the changed config.
            System.clearProperty("backend.config");
        }
    }
}
