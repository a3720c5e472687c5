package app.home;

import androidx.viewpager.widget.ViewPager;

/** Moves a pager to a page. */
public final class PageSwitcher {
    public final ViewPager pager;

    public PageSwitcher(ViewPager pager) {
        this.pager = pager;
    }

    public void switchTo(int page) {
        pager.setCurrentItem(page);
    }
}
