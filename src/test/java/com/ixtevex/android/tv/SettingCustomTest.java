package com.ixtevex.android.tv;

import static android.os.Looper.getMainLooper;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferencesUtil;
import app.prefs.Setting;
import settings.Prefs;
import util.TbsFileUtils;

/** The custom settings, opened from the main settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingCustomTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    private static SettingCustomActivity openCustom() throws Exception {
        SettingTest.openSettings().binding.custom.performClick();
        return Robolectric.buildActivity(SettingCustomActivity.class, nextStarted()).setup().get();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Each entry moves its setting on and shows it; a new home mode offers a restart, reset asks first and clears the settings. */
    @Test
    public void entriesChangeTheirSettings() throws Exception {
        SettingCustomActivity custom = openCustom();
        custom.binding.quality.performClick();
        assertEquals(1, Setting.getQuality());
        assertEquals("高清", custom.binding.qualityText.getText().toString());
        custom.binding.episode.performClick();
        assertEquals(1, Setting.getEpisode());
        custom.binding.incognito.performClick();
        assertTrue(Setting.isIncognito());
        assertEquals("开", custom.binding.incognitoText.getText().toString());
        Prefs.put("app_e", "true");
        custom.binding.mode.performClick();
        assertEquals(1, Setting.getHomeMode());
        assertEquals(custom.getString(R.string.dialog_restart_app_tip), message(ShadowDialog.getLatestDialog()));
        // The live mode boots into live once at the next start.
        custom.binding.mode.performClick();
        custom.binding.mode.performClick();
        assertTrue(PreferencesUtil.getBoolean2("boot_live", false));
        custom.binding.reset.performClick();
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(custom.getString(R.string.dialog_reset_app_data), message(reset));
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, Setting.getQuality());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // As after a fresh start, the backend's config is there again.
        await(() -> !PreferencesUtil.getString2("adm_url").isEmpty());
        assertTrue(PreferencesUtil.getString2("custom_config").contains("homeConfig"));
    }

    /** Choosing X5 without its core offers the download, which fetches the stand-in's file, or the app folder's copy from the push server. */
    @Test
    public void x5CoreIsDownloaded() throws Exception {
        SettingCustomActivity custom = openCustom();
        custom.binding.webview.performClick();
        assertEquals(1, Setting.getWebview());
        Dialog x5 = ShadowDialog.getLatestDialog();
        x5.findViewById(R.id.confirm).performClick();
        await(() -> !x5.isShowing());
        assertTrue(TbsFileUtils.getApkFile().length() > 0);
        // A copy in the app's folder is fetched through the push server's /file/TV/ route.
        java.nio.file.Files.write(new java.io.File(files.FileUtil.getRootDir(), "x5.tbs.apk").toPath(), new byte[]{1, 2, 3});
        do custom.binding.webview.performClick(); while (Setting.getWebview() != 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        await(() -> TbsFileUtils.getApkFile().length() == 3);
        assertEquals(3, TbsFileUtils.getApkFile().length());
    }

    /** The weather test shows the city's weather, retries Beijing for a city the service doesn't know, and reports other failures. */
    @Test
    public void weatherTest() throws Exception {
        SettingCustomActivity custom = openCustom();
        String[] cities = {"101010100", "999999999", null};
        String[] expected = {"晴", "降级测试", "天气失败"};
        for (int i = 0; i < cities.length; i++) {
            if (cities[i] != null) Prefs.put("WEATHER_CITY_ID", cities[i]);
            else PreferencesUtil.putValue("custom_config", "{\"weather_url\":\"http://127.0.0.1:1/weather\"}");
            custom.binding.weather.performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> ShadowDialog.getLatestDialog() != ask);
            assertTrue(message(ShadowDialog.getLatestDialog()).contains(expected[i]));
        }
    }
}
