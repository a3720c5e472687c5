/*
 * Shows one site's search hits as a vertical list of focusable text rows. Each call to setItems
 * replaces the rows. It wraps each hit in a SearchItem with the site key and gives it a click
 * handler that takes it to SearchItemPresenter. A pick comes back through onSearchItemClick and
 * opens the video.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import java.util.List;

import app.text3.ActionClickHandler;
import bean.SearchItem;
import model.VodDetail;
import presenter.SearchItemPresenter;

/** Search results, one row a video (ActionClickHandler 11); a pick opens the video on its site. */
public class SearchFragment extends Fragment {
    /**
     * Set in onCreateView; setItems must not run before it.
     */
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        list = new LinearLayout(inflater.getContext());
        // Vertical, so the hits stack one under another.
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    /** Shows a site's hits. */
    public void setItems(String siteKey, List<VodDetail> hits) {
        // Drops the previous hits, so only the latest site's results show.
        list.removeAllViews();
        // One presenter is shared by all rows of this call.
        SearchItemPresenter presenter = new SearchItemPresenter(this);
        for (VodDetail vod : hits) {
            SearchItem item = new SearchItem();
            // Storing the site key in the item lets a pick open the video on the site that
            // returned it.
            item.siteKey = siteKey;
            item.vodId = vod.getVodId();
            item.vodName = vod.getVodName();
            TextView row = new TextView(requireContext());
            row.setText(vod.getVodName());
            // Focusable so that the row can take focus and be picked without touch.
            row.setFocusable(true);
            row.setOnClickListener(new ActionClickHandler(presenter, item, 11));
            list.addView(row);
        }
    }

    public void onSearchItemClick(SearchItem item) {
        // Passes no picture, since a SearchItem carries none.
        VideoActivity.start(requireActivity(), item.siteKey, item.vodId, item.vodName, "");
    }
}
