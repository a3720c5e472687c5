package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.ixtevex.android.tv.ui.activity.VodActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fragment.CategoryFragment;

/** A video's tag opens the site's categories as pages; a page lists, pages on and filters its videos; a pick plays it. */
@RunWith(RobolectricTestRunner.class)
public class VodTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    private static CategoryFragment page(VodActivity vod, String typeId) {
        for (androidx.fragment.app.Fragment fragment : vod.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryFragment && ((CategoryFragment) fragment).getTypeId().equals(typeId)) return (CategoryFragment) fragment;
        }
        return null;
    }

    private static String names(CategoryFragment page) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < page.binding.gridView.getChildCount(); i++) names.append(((TextView) page.binding.gridView.getChildAt(i)).getText()).append(',');
        return names.toString();
    }

    @Test
    public void tagOpensTheCategoriesWhichPageAndFilter() throws Exception {
        VideoActivity video = VideoTest.openVideo();
        Spanned remark = (Spanned) video.binding.remarkText.getText();
        remark.getSpans(0, remark.length(), ClickableSpan.class)[0].onClick(video.binding.remarkText);
        Intent intent = nextStarted();
        assertEquals("json", intent.getStringExtra("key"));
        VodActivity vod = HomeTest.open(VodActivity.class, intent);
        await(() -> page(vod, "2") != null && vod.pager.getCurrentItem() == 1 && names(page(vod, "2")).equals("山海故事,"));
        assertEquals("山海故事,", names(page(vod, "2")));
        assertTrue(vod.tabs.getChildAt(1).isActivated());

        // The first category pages on as its last video shows; a filter narrows it; a pick plays it.
        await(() -> page(vod, "1") != null && names(page(vod, "1")).equals("星际旅程,城市之光,"));
        vod.tabs.getChildAt(0).performClick();
        assertEquals(0, vod.pager.getCurrentItem());
        assertEquals("星际旅程,城市之光,", names(page(vod, "1")));
        // A filter picked after a lower row had the focus reloads the page; up from the grid reaches the filters.
        CategoryFragment movies = page(vod, "1");
        ViewGroup filters = (ViewGroup) ((ViewGroup) movies.getView()).getChildAt(0);
        movies.binding.gridView.getChildAt(1).requestFocus();
        filters.getChildAt(1).performClick();
        await(() -> names(movies).equals("城市之光,"));
        assertEquals("2024", movies.filters.get("year"));
        assertEquals(filters, movies.binding.gridView.getChildAt(0).focusSearch(View.FOCUS_UP).getParent());
        movies.binding.gridView.getChildAt(0).performClick();
        Intent played = nextStarted();
        assertEquals("203", played.getStringExtra("id"));
        assertEquals("json", played.getStringExtra("key"));
        // The next-page key from a focused grid row moves on to the next category.
        movies.binding.gridView.getChildAt(0).requestFocus();
        vod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
        assertEquals(1, vod.pager.getCurrentItem());
    }
}
