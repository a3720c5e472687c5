package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixtevex.android.tv.ui.activity.CollectActivity;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.SiteConfig;
import app.prefs.PreferencesUtil;
import settings.Prefs;

/** The search screen, its words and keywords, and the search of every site. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    /** The home with the demo config loaded; its menu row's search entry opens the search screen. */
    private static SearchActivity openSearch() throws Exception {
        SiteConfig.create(0, BASE + "/files/vod.json", "演示").save();
        HomeActivity home = startHome();
        await(() -> !home.loading && home.getBinding().content.recommendList.getChildCount() > 0);
        while (nextStarted() != null) ;
        home.binding.menu.getChildAt(0).performClick();
        return Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
    }

    /** A typed keyword searches and is kept first; the kept keywords are listed on reopening; a hot word searches. */
    @Test
    public void keywordsAndWordsSearch() throws Exception {
        SearchActivity search = openSearch();
        search.input.setText("山海");
        search.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = nextStarted();
        assertEquals(CollectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("山海", started.getStringExtra("keyword"));
        await(() -> search.keywordAdapter.getItemCount() == 1);
        assertEquals("1", search.count.getText().toString());
        assertEquals("[\"山海\"]", PreferencesUtil.getString2("keyword"));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("山海", again.keywordAdapter.items.get(0));
        again.words.getChildAt(0).performClick();
        assertEquals("演示影片", nextStarted().getStringExtra("keyword"));
    }

    /** Every searchable site is searched; a site's hits list and a pick plays it on that site; a failing site shows the retry row; no hit at all is told. */
    @Test
    public void collectSearchesEverySite() throws Exception {
        openSearch();
        Prefs.putString("site_local", "11");
        CollectActivity collect = HomeTest.open(CollectActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CollectActivity.class).putExtra("keyword", "山海"));
        // The sites are listed in the config's order once all have answered (b2.v 19).
        await(() -> collect.searchDialog.binding.retryLayout.getVisibility() == View.VISIBLE && collect.adapter.items.size() == 3
                && collect.adapter.items.get(0).getName().equals("演示站点") && collect.adapter.items.get(1).getKey().equals("json"));
        assertEquals("搜索失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("演示站点", collect.adapter.items.get(0).getName());
        collect.sites.getChildAt(1).performClick();
        assertEquals("山海故事", ((TextView) collect.results.list.getChildAt(0)).getText().toString());
        collect.results.list.getChildAt(0).performClick();
        Intent video = nextStarted();
        assertEquals("json", video.getStringExtra("key"));
        assertEquals("202", video.getStringExtra("id"));

        Prefs.putString("site_local", "01");
        Prefs.putString("site_demo", "01");
        CollectActivity none = HomeTest.open(CollectActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CollectActivity.class).putExtra("keyword", "没有的片"));
        await(() -> !none.searchDialog.dialog.isShowing());
        assertEquals("未找到视频详细信息", ShadowToast.getTextOfLatestToast());
        assertTrue(none.adapter.items.isEmpty());
    }
}
