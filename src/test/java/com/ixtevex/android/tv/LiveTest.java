package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;

import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.SiteConfig;

/** L1b, L1c: a group's click lists its channels; a channel's click plays its url on ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    @Test
    public void channelPlays() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        nextStarted();
        home.getBinding().content.configList.getChildAt(0).performClick();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, nextStarted()).setup().get();
        await(() -> live.groups.getChildCount() > 0);
        live.groups.getChildAt(1).performClick();
        assertEquals("卫视", live.currentGroup.getName());
        live.channels.getChildAt(0).performClick();
        assertEquals("湖南卫视", live.currentChannel.getName());
        assertEquals(BASE + "/live/hunan.m3u8", live.controller.exoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
