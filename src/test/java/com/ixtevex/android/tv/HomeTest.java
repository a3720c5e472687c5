package com.ixtevex.android.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import app.home.LoginClient;
import app.prefs.PreferencesUtil;

import backend.BackendServer;

import com.bumptech.glide.f_2;
import com.ixtevex.android.tv.ui.activity.HomeActivity;

import files.FileUtil;

import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    static HomeActivity startHome() throws InterruptedException {
        await(() -> !PreferencesUtil.getString2("adm_url").isEmpty());
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** H5: a signed-in user's info is asked for at the start and shown. */
    @Test
    public void userInfoShowsTheSignedInUser() throws Exception {
        await(() -> !PreferencesUtil.getString2("adm_url").isEmpty());
        CountDownLatch signedIn = new CountDownLatch(1);
        new LoginClient().login("viewer|secret", new f_2() {
            @Override
            public void i(String result) {
                signedIn.countDown();
            }
        });
        signedIn.await(10, TimeUnit.SECONDS);
        HomeActivity home = startHome();
        await(() -> home.binding.user.getText().toString().equals("viewer"));
        assertEquals("viewer", home.binding.user.getText().toString());
    }

    /** H3: a stored wallpaper is shown behind the home screen. */
    @Test
    public void storedWallpaperIsShown() throws Exception {
        try (FileOutputStream out = new FileOutputStream(FileUtil.getWallFile(0))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = startHome();
        await(() -> home.binding.backgroundImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.binding.backgroundImage.getVisibility());
    }
}
