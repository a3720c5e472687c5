/*
 * Tests the notice card and the push screen under Robolectric against a local backend started once
 * for the class. The helpers form a chain: `post` sends one form-encoded body to the push server's
 * `/action` route, `postInBackground` repeats it on a thread until it gets 200, and `decode` reads
 * a QR code back out of a bitmap. Each screen is built from the intent that the previous click
 * started. The tests therefore depend on reading `nextStarted` intents in the order the clicks
 * produce them.
 */
package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import app.prefs.PreferencesUtil;

import backend.BackendServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.NoticeCardActivity;
import com.ixtevex.android.tv.ui.activity.PushActivity;
import com.ixtevex.android.tv.ui.activity.SettingNavActivity;
import com.ixtevex.android.tv.ui.activity.UserActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class NoticeAndPushTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Runs before any test in the class, so the backend and push server answer from the first
        // test on.
        BackendServer.start();
    }

    private static NoticeCardActivity openCard() throws Exception {
        // Builds the card from the first intent started after the home.
        startHome();
        return Robolectric.buildActivity(NoticeCardActivity.class, nextStarted()).setup().get();
    }

    /** The card shows the config's notice; "don't remind" keeps it shut today; confirm and Back close it. */
    @Test
    public void noticeCardShowsTheNoticeAndCloses() throws Exception {
        NoticeCardActivity card = openCard();
        assertEquals("欢迎使用\n新片每日更新", card.binding.noticeContent.getText().toString());
        card.binding.btnNotRemind.performClick();
        assertTrue(card.isFinishing());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), PreferencesUtil.getString2("notice_disable_date"));

        // Clearing today's date lets the next home start launch the card again; otherwise the
        // intent read in `openCard` would not be the card's.
        PreferencesUtil.remove2("notice_disable_date");
        card = openCard();
        card.binding.btnConfirm.performClick();
        assertTrue(card.isFinishing());
        card = openCard();
        // The Back key is passed with a real `ACTION_DOWN` event rather than null.
        card.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(card.isFinishing());
    }

    /**
     * Copies the ARGB pixels row by row, with the stride equal to the width. A 200×200 bitmap
     * fills a 40000-int array. These are turned into luminance, binarised, and handed to ZXing's
     * QR reader, which throws if no code is found.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Posts to the push server from another thread, retrying until it answers; the thread is returned started. */
    static Thread postInBackground(String body, int[] status) {
        Thread sender = new Thread(() -> {
            // `status` is a one-element array so the lambda can write the result and the caller
            // can read it. The loop stops at the first 200 or after 50 tries.
            for (int i = 0; i < 50 && status[0] != 200; i++) {
                try {
                    status[0] = post(body);
                } catch (Exception e) {
                    try {
                        // A refused or failed connection waits 100 ms before the next try. A
                        // non-200 answer retries at once without sleeping.
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        });
        sender.start();
        return sender;
    }

    static int post(String body) throws Exception {
        // The push server listens on loopback at the port held in `ServerConfig`.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + ServerConfig.port + "/action").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream ends the body before `getResponseCode` sends the request and reads
        // the status.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    /** The settings menu's push entry opens the push screen, which shows the push server's url as a QR code; a pasted or a pushed link plays. */
    @Test
    public void pushScreenPlaysPastedAndPushedLinks() throws Exception {
        HomeActivity home = startHome();
        // Drops the intent started by the home itself, so the next one read is the user screen's.
        nextStarted();
        home.binding.user.performClick();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, nextStarted()).setup().get();
        user.binding.settings.performClick();
        SettingNavActivity settings = Robolectric.buildActivity(SettingNavActivity.class, nextStarted()).setup().get();
        settings.push.performClick();
        PushActivity push = Robolectric.buildActivity(PushActivity.class, nextStarted()).setup().get();
        Bitmap code = ((BitmapDrawable) push.binding.code.getDrawable()).getBitmap();
        // The QR code must carry the same service URL that the service page's browser entry opens
        // below.
        assertEquals(ServerConfig.Holder.INSTANCE.getServiceUrl(2), decode(code));
        assertTrue(push.binding.info.getText().toString().contains(ServerConfig.Holder.INSTANCE.getAddress(false)));

        ((ClipboardManager) push.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", "看这个 http://127.0.0.1/a.m3u8 好看"));
        push.binding.paste.performClick();
        assertEquals("http://127.0.0.1/a.m3u8", nextStarted().getStringExtra("id"));

        int[] status = new int[1];
        Thread sender = postInBackground("do=push&url=" + java.net.URLEncoder.encode("http://127.0.0.1/b.mp4", "UTF-8"), status);
        // Waits for the sender to finish its retries, then for the push to start a screen. Only
        // then is `status[0]` final.
        await(() -> !sender.isAlive());
        await(() -> HomeTest.peekStarted() != null);
        assertEquals(200, status[0]);
        Intent played = nextStarted();
        assertEquals(VideoActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b.mp4", played.getStringExtra("id"));

        // The address opens the service page of the tab: a link on the clipboard plays, the page opens in the browser.
        push.binding.info.performClick();
        com.ixtevex.android.tv.ui.activity.ServiceActivity service = Robolectric.buildActivity(com.ixtevex.android.tv.ui.activity.ServiceActivity.class, nextStarted()).setup().get();
        service.paste.performClick();
        assertEquals("http://127.0.0.1/a.m3u8", nextStarted().getStringExtra("id"));
        service.browser.performClick();
        assertEquals(ServerConfig.Holder.INSTANCE.getServiceUrl(2), nextStarted().getDataString());
    }
}
