/*
 * Robolectric tests of the application class. One checks that start-up leaves the singleton, a
 * notification channel, log adapters, the crash screen class and stored auth info in place. The
 * other checks the background, main-thread and delayed-run helpers and their cancellation,
 * advancing Robolectric's main looper by hand.
 */
package com.ixtevex.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixtevex.android.tv.ui.activity.CrashActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.prefs.PreferencesUtil;
import crash.CrashReportHelper;
import logging.LogRegistry;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** The manifest's Application loads its native library and runs onCreate whole. */
    @Test
    public void startRunsWhole() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Start-up must have created exactly one notification channel.
        assertEquals(1, manager.getNotificationChannels().size());
        assertTrue(!LogRegistry.INSTANCE.adapters.isEmpty());
        assertSame(CrashActivity.class, CrashReportHelper.config.errorActivityClass);
        // the auth info built from the native values is stored in the one preference store
        assertTrue(PreferencesUtil.getPreferences().getAll().values().stream()
                .anyMatch(v -> String.valueOf(v).contains("http://127.0.0.1:9978/")));
    }

    /** Background, main-thread and delayed runs; one pending post per runnable; cancels. */
    @Test
    public void runHelpers() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // Background work runs on another thread, so the latch waits for it, with a 5-second bound
        // against hanging.
        App.runInBackground(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        AtomicInteger runs = new AtomicInteger();
        Runnable count = runs::incrementAndGet;
        App.runOnMainThread(count);
        // Posted work runs only once the test idles the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());

        App.runDelayed(count, 100);
        App.runDelayed(count, 200);
        // Across both delayed posts the count rises by one, not two, within 300 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(2, runs.get());

        App.runDelayed(count, 100);
        // A negative delay, cancelCallbacks and cancelAllCallbacks are mixed with fresh posts;
        // afterwards no run may fire, so the count stays 2.
        App.runDelayed(count, -1);
        App.runDelayed(count, 100);
        App.cancelCallbacks(count);
        App.runDelayed(count, 100);
        App.cancelAllCallbacks(count);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(2, runs.get());
    }
}
