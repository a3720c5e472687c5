/*
 * Records one play of a video on the backend, then opens the rankings from the sixth entry of the
 * home's config list. Once both the daily and total lists have items, the test finds that video in
 * the total list and checks its name and count. It then checks that clicking it starts the video
 * screen with the posted site key and video id.
 */
package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.RankingActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.SiteConfig;
import bean.RankingItem;
import http.HttpClients;
import okhttp3.FormBody;
import okhttp3.Request;

/** The rankings from the backend, opened from the home's ranking entry; a pick opens the video. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    @Test
    public void rankingsListPlaysAndOpenTheVideo() throws Exception {
        // Only the side effect matters, so the response is closed unread. Its `site_key` is the
        // `key` extra expected at the end.
        HttpClients.client().newCall(new Request.Builder().url(BASE + "/api/ranking/addPlayCount")
                .post(new FormBody.Builder().add("vod_id", "rank101").add("vod_name", "示例影片").add("site_key", "demo").build()).build()).execute().close();
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        nextStarted();
        // Index 5 is the ranking entry; the config list must already be filled, hence the wait for
        // `loading` to end.
        home.getBinding().content.configList.getChildAt(5).performClick();
        Intent open = nextStarted();
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, open).setup().get();
        await(() -> ranking.dailyAdapter.getItemCount() > 0 && ranking.totalAdapter.getItemCount() > 0);
        RankingItem item = ranking.totalAdapter.items.stream().filter(entry -> entry.vodId.equals("rank101")).findFirst().get();
        assertEquals("示例影片", item.vodName);
        // The count is 1 because exactly one play was posted above.
        assertEquals(1, item.playCount);
        // Fires the adapter's click handler directly on the found item instead of clicking a row
        // view.
        new app.text3.ActionClickHandler(ranking.totalAdapter, item, 5).onClick(null);
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("demo", video.getStringExtra("key"));
        assertEquals("rank101", video.getStringExtra("id"));
    }
}
