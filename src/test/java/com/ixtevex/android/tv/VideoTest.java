package com.ixtevex.android.tv;

import static android.os.Looper.getMainLooper;
import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.keep.KeepRecord;
import app.model.SiteConfig;
import app.prefs.Setting;
import settings.Prefs;

/** The video screen, opened from the home list: an episode plays; the controls keep it, scale it, switch the danmaku, reset the speed and the opening. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    /** The JSON site's second video, opened from the home list, with its episodes listed. */
    static VideoActivity openVideo() throws Exception {
        Prefs.put("home_site", "json");
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> home.getBinding().content.recommendList.getChildCount() == 3);
        nextStarted();
        home.getBinding().content.recommendList.getChildAt(1).performClick();
        VideoActivity video = HomeTest.open(VideoActivity.class, nextStarted());
        await(() -> video.binding.episodes.getChildCount() == 3);
        return video;
    }

    @Test
    public void episodePlaysAndControlsAct() throws Exception {
        VideoActivity video = openVideo();
        video.binding.episodes.getChildAt(1).performClick();
        await(() -> video.players.exoPlayer.player.getCurrentMediaItem() != null);
        assertEquals(BASE + "/files/202-2.mp4", video.players.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());

        video.binding.keep.performClick();
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        assertNotNull(KeepRecord.find("json@@@202"));
        assertTrue(video.binding.keep.isActivated());
        video.binding.keep.performClick();
        assertNull(KeepRecord.find("json@@@202"));
        assertFalse(video.binding.keep.isActivated());

        video.binding.scale.performClick();
        assertEquals(1, video.getScale());
        assertEquals("16:9", video.binding.scale.getText().toString());
        boolean shown = Setting.isDanmu();
        video.binding.danmaku.performClick();
        assertEquals(!shown, Setting.isDanmu());
        assertEquals(!shown, video.binding.danmaku.isActivated());

        // Long presses put the speed back to normal and drop the opening.
        video.players.exoPlayer.player.setPlaybackSpeed(1.5f);
        video.setOpening(5000);
        video.binding.speed.performLongClick();
        assertEquals("1.00", video.binding.speed.getText().toString());
        assertEquals(1f, video.history.getSpeed(), 0f);
        video.binding.opening.performLongClick();
        assertEquals(0, video.history.getOpening());

        // The external player gets the playing uri; the ending resets; the copy entry copies site|cid===id.
        video.binding.external.performLongClick();
        android.content.Intent chooser = nextStarted();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(BASE + "/files/202-2.mp4", ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getData().toString());
        video.setEnding(3000);
        video.binding.ending.performLongClick();
        assertEquals(0, video.history.getEnding());
        video.binding.copy.performLongClick();
        String copied = ((android.content.ClipboardManager) video.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("json|" + app.player.PlayerManager.getCid() + "===202", copied);

        // A link pushed to the app's push server while the screen is open plays here.
        Thread sender = NoticeAndPushTest.postInBackground("do=push&url=" + java.net.URLEncoder.encode("http://127.0.0.1/pushed.mp4", "UTF-8"), new int[1]);
        await(() -> !sender.isAlive() && video.players.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("pushed.mp4"));
        assertEquals("http://127.0.0.1/pushed.mp4", video.players.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The reset stops and shows the default scale.
        video.binding.reset.performClick();
        assertEquals("默认", video.binding.scale.getText().toString());
    }

    /** A second of play reports the play count once; the backend's ranking then holds the video. */
    @Test
    public void playReportsTheCount() throws Exception {
        VideoActivity video = openVideo();
        video.binding.episodes.getChildAt(0).performClick();
        // The player may take a while to read the file on a cold start.
        for (int i = 0; i < 600 && video.playStartTime == 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        assertTrue(video.rankingReported);
        String data = "";
        for (int i = 0; i < 30 && !data.contains("山海故事"); i++) {
            Thread.sleep(100);
            JsonObject answer = JsonParser.parseString(http.HttpClients.fetch(BASE + "/api/ranking/list?type=total")).getAsJsonObject();
            data = Setting.decryptPayload(answer.get("data").getAsString(), answer.get("version").getAsString(), answer.get("build").getAsString(), answer.get("token").getAsLong());
        }
        assertTrue(data, data.contains("\"vod_id\":\"202\"") && data.contains("山海故事") && data.contains("\"site_key\":\"json\""));
    }

    /** Waits until the player has played past a position. */
    static void awaitPosition(androidx.media3.common.Player player, long position) throws InterruptedException {
        for (int i = 0; i < 300 && player.getCurrentPosition() <= position; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** An episode plays on the screen's PlayerView, pauses and resumes by the play key, the danmaku follow a seek; leaving keeps the watch record and releases the player; the history plays it again from there. */
    @Test
    public void episodePlaysIsKeptAndReleased() throws Exception {
        VideoActivity video = openVideo();
        video.binding.danmakuView.prepare(null, null);
        video.binding.episodes.getChildAt(0).performClick();
        androidx.media3.common.Player player = video.players.exoPlayer.player;
        assertEquals(player, video.binding.playerView.getPlayer());
        awaitPosition(player, 0);
        video.onKeyDown(android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, null);
        assertFalse(player.isPlaying());
        video.onKeyDown(android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, null);
        player.seekTo(1000);
        awaitPosition(player, 1000);
        assertTrue(video.binding.danmakuView.position >= 1000);
        HomeTest.screen.pause().stop().destroy();
        assertNull(video.players.session.player);
        assertEquals(androidx.media3.common.Player.STATE_IDLE, player.getPlaybackState());
        await(() -> app.model.PlayerSettings.find("json@@@202") != null && app.model.PlayerSettings.find("json@@@202").getPosition() > 1000);
        assertEquals("第1集", app.model.PlayerSettings.find("json@@@202").getEpisode());

        com.ixtevex.android.tv.ui.activity.HistoryActivity history = Robolectric.buildActivity(com.ixtevex.android.tv.ui.activity.HistoryActivity.class).setup().get();
        await(() -> history.loaded);
        history.binding.recycler.measure(0, 0);
        history.binding.recycler.layout(0, 0, 100, 1000);
        history.binding.recycler.getChildAt(0).performClick();
        VideoActivity again = Robolectric.buildActivity(VideoActivity.class, nextStarted()).setup().get();
        await(() -> again.players.exoPlayer.player.getCurrentMediaItem() != null);
        assertTrue(again.players.exoPlayer.player.getCurrentPosition() > 1000);
    }

    private static String uri(VideoActivity video) {
        androidx.media3.common.MediaItem item = video.players.exoPlayer.player.getCurrentMediaItem();
        return item == null ? "" : item.localConfiguration.uri.toString();
    }

    /** A flag's click lists its episodes and plays, a web-parse flag through the parse rules; an episode's click plays it; the down key on an episode moves the focus; the up and down keys change speed, text size and opening; the seek bar follows and seeks; the category's videos list under the detail. */
    @Test
    public void flagsEpisodesKeysAndParse() throws Exception {
        VideoActivity video = openVideo();
        assertEquals("线路一", ((android.widget.TextView) video.binding.flags.getChildAt(0)).getText().toString());
        video.binding.flags.getChildAt(1).performClick();
        await(() -> uri(video).endsWith("/page/202-1.m3u8") && video.binding.episodes.getChildCount() == 2);
        assertEquals(BASE + "/page/202-1.m3u8", uri(video));
        assertTrue(video.useParse && video.binding.control.parse.getVisibility() == android.view.View.VISIBLE);
        video.binding.flags.getChildAt(0).performClick();
        await(() -> video.binding.episodes.getChildCount() == 3);
        video.binding.episodes.getChildAt(2).performClick();
        assertEquals(BASE + "/files/202-3.mp4", uri(video));
        shadowOf(getMainLooper()).idle();
        video.binding.episodes.getChildAt(2).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(video.binding.episodes.getChildAt(1).isFocused());

        // After the pause key, the episode picked plays.
        video.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PAUSE));
        video.binding.episodes.getChildAt(0).performClick();
        awaitPosition(video.players.exoPlayer.player, 0);
        assertTrue(video.players.exoPlayer.player.getCurrentPosition() > 0);
        video.binding.speed.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_DOWN, null);
        assertEquals("1.10", video.binding.speed.getText().toString());
        int size = Setting.getTextSize();
        video.binding.textSize.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_UP, null);
        assertEquals(size + 1, Setting.getTextSize());
        video.binding.opening.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_UP, null);
        assertEquals(1000, video.history.getOpening());
        assertTrue(video.binding.seekBar.time.getText().toString().endsWith("/ 00:02"));
        video.binding.seekBar.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, null);
        assertTrue(video.players.exoPlayer.player.getCurrentPosition() >= 1900);
        await(() -> video.binding.list.getChildCount() == 1);
        video.binding.list.getChildAt(0).performClick();
        assertEquals("202", nextStarted().getStringExtra("id"));
    }

    /** A guest on a member site gets the packages dialog; a member's cloud record is the screen's watch record; a detail that can't be had is told. */
    @Test
    public void packagesCloudRecordsAndFailedDetail() throws Exception {
        VideoActivity member = openVideo();
        VideoActivity.start(member, "local", "1", "本地", "");
        HomeTest.open(VideoActivity.class, nextStarted());
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content) != null
                && ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof androidx.recyclerview.widget.RecyclerView);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Its detail request is refused: that is told.
        await(() -> "获取详情失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取详情失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        HomeTest.signIn();
        RecordsTest.post("/api/history/add", new okhttp3.FormBody.Builder().add("token", app.home.SessionManager.getToken()).add("key", "json@@@202")
                .add("siteKey", "json").add("vodId", "202").add("vodName", "山海故事").add("episode", "第2集"));
        VideoActivity.start(member, "json", "202", "山海故事", "");
        VideoActivity synced = HomeTest.open(VideoActivity.class, nextStarted());
        await(() -> uri(synced).endsWith("202-2.mp4"));
        assertEquals("第2集", synced.history.getEpisode());

        VideoActivity.start(member, "none", "1", "无", "");
        HomeTest.open(VideoActivity.class, nextStarted());
        await(() -> "获取详情失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取详情失败", ShadowToast.getTextOfLatestToast());
    }

    /** The danmaku dialog searches the video's name and lists the stand-in's hits, an empty search shows the empty view; a pick shows its danmaku on the video at the set size; a danmaku url pushed to /danmu loads; the QR shows the /danmu page and its close closes the dialog. */
    @Test
    public void danmakuSearchPickPushAndQr() throws Exception {
        VideoActivity video = openVideo();
        video.binding.danmakuSetting.performClick();
        dialog.DanmuDialog danmu = (dialog.DanmuDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        await(() -> danmu.binding.list.getChildCount() == 1);
        assertEquals("山海故事", danmu.adapter.items.get(0).optString("vod_name"));
        // A row bound again to a hit with no picture drops the poster of the hit it showed.
        app.ui.adapters.DanmuSearchAdapter.DanmuSearchViewHolder row = (app.ui.adapters.DanmuSearchAdapter.DanmuSearchViewHolder) danmu.binding.list.findViewHolderForAdapterPosition(0);
        org.json.JSONObject hit = danmu.adapter.items.set(0, new org.json.JSONObject().put("vod_name", "有图").put("vod_pic", BASE + "/files/wall.png"));
        danmu.adapter.onBindViewHolder(row, 0);
        await(() -> row.binding.vodPic.getDrawable() != null);
        danmu.adapter.items.set(0, hit);
        danmu.adapter.onBindViewHolder(row, 0);
        assertNull(row.binding.vodPic.getDrawable());
        danmu.binding.list.getChildAt(0).performClick();
        master.flame.danmaku.ui.widget.DanmakuView view = video.binding.danmakuView;
        await(() -> video.danmakuLoaded);
        assertEquals("好看", view.parser.document.getItems().get(0).text);
        assertEquals(com.ixtevex.android.tv.ui.activity.SettingDanmuActivity.getSize(), ((style.DanmakuStyle) view.context).textScale, 0f);
        assertTrue(Setting.isDanmu() && video.binding.danmaku.isActivated() && !danmu.isShowing());

        danmu.search("无此片");
        await(() -> danmu.binding.empty.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, danmu.binding.list.getVisibility());

        Thread sender = NoticeAndPushTest.postInBackground("do=danmu&url=" + java.net.URLEncoder.encode(BASE + "/danmu?id=2", "UTF-8"), new int[1]);
        await(() -> !sender.isAlive() && view.parser != null && "壮观".equals(view.parser.document.getItems().get(0).text));
        assertEquals(BASE + "/danmu?id=2", video.danmuSource);

        danmu.show();
        danmu.binding.qr.performClick();
        android.app.AlertDialog qr = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ImageView code = (android.widget.ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) qr.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        assertTrue(NoticeAndPushTest.decode(((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap()).endsWith("/danmu"));
        qr.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(danmu.isShowing());
    }
}
