package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.SiteConfig;
import settings.Prefs;

/** The crawler fills the home list from the home site and opens a video's detail with its flags and episodes. */
@RunWith(RobolectricTestRunner.class)
public class CrawlerTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    private static String texts(android.view.ViewGroup list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(((TextView) list.getChildAt(i)).getText()).append('|');
        return out.toString();
    }

    /** A JSON site's home content fills the home list and is cached; a pick opens the video. */
    @Test
    public void homeSiteFillsTheHomeList() throws Exception {
        Prefs.put("home_site", "json");
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        LinearLayout list = home.getBinding().content.recommendList;
        await(() -> list.getChildCount() == 3);
        assertEquals("星际旅程|山海故事|城市之光|", texts(list));
        assertTrue(Prefs.getString("home_recommend_cache", "").contains("山海故事"));
        nextStarted();
        list.getChildAt(1).performClick();
        Intent video = nextStarted();
        assertEquals("json", video.getStringExtra("key"));
        assertEquals("202", video.getStringExtra("id"));
    }

    /** A detail from the JSON site, from the XML site, and for a pushed link. */
    @Test
    public void detailsListFlagsAndEpisodes() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        String[][] cases = {{"json", "201", "线路一|线路二|", "正片|"}, {"xml", "202", "线路一|网页|", "第1集|第2集|第3集|"}, {"push_agent", "http://127.0.0.1/p.mp4", "推送|", "播放|"}};
        for (String[] expected : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("key", expected[0]).putExtra("id", expected[1]);
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
            await(() -> video.detail != null && video.binding.episodes.getChildCount() > 0);
            assertEquals(expected[2], texts(video.binding.flags));
            assertEquals(expected[3], texts(video.binding.episodes));
        }
    }

    /** An episode's play id resolves: a plain url as it is, a "parse:" id through the config's parse service. */
    @Test
    public void episodesResolveTheirPlayUrl() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading);
        String[][] cases = {{"201", "http://127.0.0.1:9978/files/201.mp4", "-1"}, {"203", "http://127.0.0.1:9978/page/203.m3u8", "1"}};
        for (String[] expected : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("key", "json").putExtra("id", expected[0]);
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
            await(() -> video.binding.episodes.getChildCount() > 0);
            video.binding.episodes.getChildAt(0).performClick();
            await(() -> video.playing != null);
            assertEquals(expected[1], video.playing.url);
            assertEquals(Integer.parseInt(expected[2]), video.playing.getMode());
        }
    }

    /** The home's live entry loads the live list (text, then m3u when chosen): groups in order, channels numbered, empty groups hidden. */
    @Test
    public void liveListsParse() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        String[][] cases = {{"", "央视|卫视|", "1 CCTV-1|2 CCTV-2|", "3 湖南卫视|"}, {"直播源二", "新闻|体育|", "1 新闻频道|", "2 体育频道|"}};
        for (String[] expected : cases) {
            if (!expected[0].isEmpty()) Prefs.putBoolean("live_" + expected[0], true);
            HomeActivity home = startHome();
            await(() -> !home.loading);
            nextStarted();
            home.getBinding().content.configList.getChildAt(0).performClick();
            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, nextStarted()).setup().get();
            await(() -> live.binding.group.getChildCount() > 0);
            assertEquals(expected[1], texts(live.binding.group));
            assertEquals(expected[2], texts(live.binding.channels));
            live.binding.group.getChildAt(1).performClick();
            assertEquals(expected[3], texts(live.binding.channels));
        }
    }

    /** A JS spider site (type 3) answers the home content (after a timer and a fetch, through done), a detail, a category and a search through its script. */
    @Test
    public void jsSpiderAnswers() throws Exception {
        Prefs.put("home_site", "js");
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        LinearLayout list = home.getBinding().content.recommendList;
        await(() -> list.getChildCount() == 1);
        assertEquals("脚本影片|", texts(list));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("key", "js").putExtra("id", "js1");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        await(() -> video.detail != null);
        assertEquals("脚本|", texts(video.binding.flags));
        assertEquals("正片|", texts(video.binding.episodes));
        // The spider's proxy answers through the app's server.
        String[] body = new String[1];
        Thread fetch = new Thread(() -> {
            try {
                body[0] = http.HttpClients.fetch("http://127.0.0.1:" + server.ServerConfig.port + "/proxy?site=js&url=abc");
            } catch (Exception e) {
                body[0] = e.toString();
            }
        });
        fetch.start();
        await(() -> !fetch.isAlive());
        assertEquals("代理:abc", body[0]);
        // A category with its filters and a search go through the spider too.
        app.model.ItemModel js = app.player.PlayerManager.Holder.INSTANCE.getSite("js");
        assertEquals("脚本影片2024", new app.crawl.CategoryContentTask(new app.crawl.SiteRepository(), js, "1", 1, java.util.Map.of("year", "2024")).call().getList().get(0).getVodName());
        assertEquals("脚本影片", new app.crawl.SearchContentTask(new app.crawl.SiteRepository(), js, "脚本").call().getList().get(0).getVodName());
    }
}
