/*
 * Holds one danmaku search result row: the video's picture, name, year, remarks and content text,
 * plus the row root that getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;

/** The views of layout item_danmu_search_result. */
public final class ItemDanmuSearchResultBinding implements ViewBindingWrapper {
    public final LinearLayout root;
    public final TextView vodContent;
    public final TextView vodName;
    public final ImageView vodPic;
    public final TextView vodRemarks;
    public final TextView vodYear;

    /**
     * The caller supplies every view already found; the fields keep whatever it passed, nulls
     * included.
     */
    public ItemDanmuSearchResultBinding(LinearLayout root, TextView vodContent, TextView vodName, ImageView vodPic, TextView vodRemarks, TextView vodYear) {
        this.root = root;
        this.vodContent = vodContent;
        this.vodName = vodName;
        this.vodPic = vodPic;
        this.vodRemarks = vodRemarks;
        this.vodYear = vodYear;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
