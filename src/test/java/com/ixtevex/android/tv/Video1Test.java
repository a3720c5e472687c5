/*
 * Robolectric tests for the member playback screen, which is reached through one entry in the
 * home's config list and talks to the backend that HomeTest starts. The tests depend on call
 * order. The account must be signed in before openMember, and BackendServer.makeMember must run
 * before the screen is opened. A screen opened for a guest or a non-member shows the login or
 * packages dialog and plays nothing. A member's screen plays tone.wav, and its controls change
 * state that the test reads back from the activity, the keep records and Setting.
 */
package com.ixtevex.android.tv;

import static android.os.Looper.getMainLooper;
import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.Video1Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.keep.KeepRecord;
import app.model.SiteConfig;
import app.prefs.Setting;
import backend.BackendServer;

/** The member playback screen, opened from the home's member entry. */
@RunWith(RobolectricTestRunner.class)
public class Video1Test {
    /**
     * Runs once for the class and reuses HomeTest's backend setup, so both tests hit the same
     * server and its member state.
     */
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    /** The home's member entry opens the member screen. */
    private static Video1Activity openMember() throws Exception {
        // The site config must be saved before the home starts, or the home would not load
        // vod.json.
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        // After loading finishes, the loop below drains every intent already started, so the
        // nextStarted call after the click returns the member screen's intent and not one left
        // over from startup.
        await(() -> !home.loading);
        while (nextStarted() != null) ;
        // The member entry is found by position alone, so it must stay the seventh child of the
        // config list.
        home.getBinding().content.configList.getChildAt(6).performClick();
        return HomeTest.open(Video1Activity.class, nextStarted());
    }

    /**
     * Returns an empty string when no player is set up, so callers can use isEmpty or endsWith
     * without a null check.
     */
    private static String uri(Video1Activity video) {
        return video.players.isEmpty() ? "" : video.players.getUri().toString();
    }

    /** A member's video plays, with its artwork, lines and episodes; a second of play reaches the rankings. A signed-out user signs in first; a non-member gets the packages. */
    @Test
    public void memberPlaysOthersGetThePackages() throws Exception {
        Video1Activity guest = openMember();
        // No session exists yet, so the newest dialog here is the login prompt.
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(com.fsttaf.viq.R.id.account_input)).setText("stranger");
        ((TextView) login.findViewById(com.fsttaf.viq.R.id.password_input)).setText("secret1");
        login.findViewById(com.fsttaf.viq.R.id.login).performClick();
        // Waits until the user check has run and a dialog other than the login one has appeared.
        await(() -> guest.userAsked && ShadowDialog.getLatestDialog() != login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The packages dialog is recognised only by the first child of its content being a
        // RecyclerView.
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof androidx.recyclerview.widget.RecyclerView);
        assertTrue(uri(guest).isEmpty());

        // The account signed in above now becomes a member, so the reopened screen takes the
        // playing path.
        BackendServer.makeMember("stranger");
        Video1Activity member = openMember();
        // Waits for both the tone.wav source and three rows in the list, since the rows may arrive
        // after playback starts.
        await(() -> uri(member).endsWith("tone.wav") && member.binding.list.getChildCount() == 3);
        assertEquals(android.view.View.GONE, member.binding.loading.getVisibility());
        assertEquals("线路一 / 网页", member.binding.highlights.getText().toString());
        assertEquals(android.view.View.VISIBLE, member.binding.poster.poster.getVisibility());
        // Runs pending main-looper tasks so the rows are laid out and focusable before the key
        // event.
        shadowOf(getMainLooper()).idle();
        member.binding.list.getChildAt(2).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(member.binding.list.getChildAt(1).isFocused());
        // A real sleep of 1100 ms and a looper advance of 1200 ms both pass the one-second mark
        // that the ranking needs.
        await(() -> member.playStartTime > 0);
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        assertTrue(member.rankingSubmitted);
    }

    /** The member screen's controls act; a pushed danmaku url loads. */
    @Test
    public void controlsAct() throws Exception {
        // Signing in comes first, so the member grant and the screen both use this account.
        HomeTest.signIn("member2");
        BackendServer.makeMember("member2");
        Video1Activity video = openMember();
        await(() -> uri(video).endsWith("tone.wav"));
        Video1Activity.Control control = video.binding.control;
        control.loop.performClick();
        assertTrue(control.loop.isActivated());
        control.keep.performClick();
        assertNotNull(KeepRecord.find("json@@@202"));
        control.scale.performClick();
        assertEquals("16:9", control.scale.getText().toString());
        control.reset.performClick();
        assertEquals("默认", control.scale.getText().toString());
        control.decode.performClick();
        assertEquals("软解", control.decode.getText().toString());
        // Picking a decode mode hides the control panel, and the image click below shows it again.
        assertEquals(android.view.View.GONE, control.root.getVisibility());
        control.opening.performClick();
        assertEquals(0, video.history.getOpening());
        control.desc.performClick();
        assertEquals("三集的山海故事", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        control.danmu.performClick();
        assertEquals(Setting.isDanmu(), control.danmu.isActivated());
        control.info.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(BASE));
        // Changing the line swaps the source to the web page and leaves two items in the adapter.
        control.change.performClick();
        await(() -> uri(video).endsWith("202-1.html"));
        assertEquals(2, video.adapter.getItemCount());
        video.binding.image.performClick();
        assertEquals(android.view.View.VISIBLE, control.root.getVisibility());

        // Danmaku are switched on before the push, so the check that the loaded view is not gone
        // holds.
        Setting.putDanmu(true);
        Thread sender = NoticeAndPushTest.postInBackground("do=danmu&url=" + java.net.URLEncoder.encode(BASE + "/danmu?id=1", "UTF-8"), new int[1]);
        // Waits for the posting thread to finish and for the screen to hold the parsed danmaku.
        await(() -> !sender.isAlive() && video.danmu != null);
        assertEquals("好看", video.danmu.document.getItems().get(0).text);
        assertFalse(video.binding.danmaku.getVisibility() == android.view.View.GONE);
    }
}
