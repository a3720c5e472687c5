package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.ixtevex.android.tv.ui.activity.CastActivity;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.SiteConfig;
import app.prefs.Setting;
import databinding.CastControlBinding;

/** A group's click lists its channels; a channel's click plays its url on ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    /** The home's live entry opens the live screen. */
    static LiveActivity openLive() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        nextStarted();
        home.getBinding().content.configList.getChildAt(0).performClick();
        return HomeTest.open(LiveActivity.class, nextStarted());
    }

    /** The channel plays on the screen's PlayerView, the play key pauses it; leaving releases the player. */
    @Test
    public void channelPlays() throws Exception {
        LiveActivity live = openLive();
        await(() -> live.binding.group.getChildCount() > 0);
        live.binding.group.getChildAt(1).performClick();
        assertEquals("卫视", live.currentGroup.getName());
        live.binding.channels.getChildAt(0).performClick();
        assertEquals("湖南卫视", live.currentChannel.getName());
        assertEquals(BASE + "/files/tone.wav", live.player.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertPlays(live, live.player, live.binding.playerView);
        // After the pause, a channel picked plays.
        long paused = live.player.exoPlayer.player.getCurrentPosition();
        live.binding.channels.getChildAt(0).performClick();
        VideoTest.awaitPosition(live.player.exoPlayer.player, paused);
        assertTrue(live.player.exoPlayer.player.getCurrentPosition() > paused);
        assertReleased(live.player);
    }

    /** What is loaded plays on the screen's PlayerView; the pause key pauses it. */
    static void assertPlays(android.app.Activity activity, player.PlaybackController controller, androidx.media3.ui.PlayerView view) throws Exception {
        androidx.media3.common.Player player = controller.exoPlayer.player;
        assertEquals(player, view.getPlayer());
        VideoTest.awaitPosition(player, 0);
        assertTrue(player.getCurrentPosition() > 0);
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_MEDIA_PAUSE, null);
        assertFalse(player.getPlayWhenReady());
    }

    /** Leaving the screen releases its player. */
    static void assertReleased(player.PlaybackController controller) {
        HomeTest.screen.pause().stop().destroy();
        assertEquals(null, controller.session.player);
    }

    /** The controls, each a live action: scale name in the title, change and invert switch, hide, and the player switch plays again. */
    @Test
    public void controlsAct() throws Exception {
        LiveActivity live = openLive();
        await(() -> live.binding.channels.getChildCount() > 0);
        live.binding.channels.getChildAt(0).performClick();
        live.binding.controls.scale.performClick();
        assertEquals("默认", live.binding.controls.titleText.getText().toString());
        live.binding.controls.change.performClick();
        live.binding.controls.invert.performClick();
        assertTrue(Setting.isChange() && Setting.isInvert());
        assertTrue(live.binding.controls.change.isActivated() && live.binding.controls.invert.isActivated());
        live.binding.controls.player.performClick();
        assertEquals(0, app.prefs.PreferencesUtil.getInt2("player_live", -1));
        assertEquals(View.GONE, live.binding.group.getVisibility());
        assertEquals(BASE + "/live/cctv1.m3u8", live.player.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        live.binding.controls.hide.performClick();
        assertEquals(View.GONE, live.binding.controls.getRoot().getVisibility());
        // Once the lists hide after a pick, the centre key, as the window delivers it, brings them back with the controls; the menu key toggles the controls.
        live.binding.channels.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        live.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, live.binding.group.getVisibility());
        assertEquals(View.VISIBLE, live.binding.controls.getRoot().getVisibility());
        live.onKeyDown(android.view.KeyEvent.KEYCODE_MENU, null);
        assertEquals(View.GONE, live.binding.controls.getRoot().getVisibility());
    }

    /** The source control lists the config's live sources; a pick loads that source. */
    @Test
    public void sourcePickLoadsIt() throws Exception {
        LiveActivity live = openLive();
        await(() -> live.binding.group.getChildCount() > 0);
        live.binding.controls.source.performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(1).performLongClick();
        await(() -> live.currentGroup != null && live.currentGroup.getName().equals("新闻"));
        assertEquals("新闻", live.currentGroup.getName());
    }

    /** A typed channel number plays that channel; a channel's second line plays; a click in the source list loads the source and keeps the list open. */
    @Test
    public void numberLinesAndSourceClick() throws Exception {
        LiveActivity live = openLive();
        await(() -> live.binding.channels.getChildCount() > 0);
        live.onKeyDown(android.view.KeyEvent.KEYCODE_3, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("湖南卫视", live.currentChannel.getName());
        live.onKeyDown(android.view.KeyEvent.KEYCODE_2, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, live.binding.lines.getChildCount());
        live.binding.lines.getChildAt(1).performClick();
        assertEquals(BASE + "/live/cctv2b.m3u8", live.player.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        live.binding.controls.source.performClick();
        android.app.Dialog sources = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) sources.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        await(() -> live.currentGroup != null && live.currentGroup.getName().equals("新闻"));
        assertEquals("新闻", live.currentGroup.getName());
        assertTrue(sources.isShowing());
    }

    /** The home in live mode shows the saved city's three-day forecast. */
    @Test
    public void homeLiveShowsTheForecast() throws Exception {
        app.prefs.PreferencesUtil.putValue("home_mode", 3);
        HomeActivity home = startHome();
        await(() -> home.getLiveFragment().binding.thirdSummary.getText().length() > 0);
        assertEquals(java.time.LocalDate.now().toString(), home.getLiveFragment().binding.firstTitle.getText().toString());
        assertEquals("晴 -2~3°C", home.getLiveFragment().binding.firstSummary.getText().toString());
    }

    /** A link cast to the app's push server plays on the cast screen; its controls cycle the scale, reset it and stop; leaving releases the player. */
    @Test
    public void castPlaysAndStops() throws Exception {
        startHome();
        int[] status = new int[1];
        Thread sender = NoticeAndPushTest.postInBackground("do=cast&name=%E6%8A%95%E5%B1%8F&url=" + java.net.URLEncoder.encode(BASE + "/files/tone.wav", "UTF-8"), status);
        await(() -> !sender.isAlive() && HomeTest.peekStarted() != null);
        android.content.Intent intent = nextStarted();
        while (intent != null && !intent.getComponent().getClassName().equals(CastActivity.class.getName())) intent = nextStarted();
        CastActivity cast = HomeTest.open(CastActivity.class, intent);
        assertEquals(BASE + "/files/tone.wav", cast.player.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertPlays(cast, cast.player, cast.binding.playerView);
        CastControlBinding controls = (CastControlBinding) cast.binding.controls;
        controls.upDownView.performClick();
        assertEquals("16:9", controls.upDownView.getText().toString());
        controls.scaleText.performClick();
        assertEquals(0, cast.player.scale);
        assertEquals("投屏", controls.scaleText.getText().toString());
        controls.actionView.performClick();
        assertEquals(0, cast.player.exoPlayer.player.getMediaItemCount());
        assertEquals("", controls.scaleText.getText().toString());
        assertReleased(cast.player);
    }

}
