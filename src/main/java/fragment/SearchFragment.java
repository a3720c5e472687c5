package fragment;

import androidx.fragment.app.Fragment;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import bean.SearchItem;

/** Search results; a pick opens the video. */
public class SearchFragment extends Fragment {
    public void onSearchItemClick(SearchItem item) {
        VideoActivity.start(requireActivity(), item.siteKey, item.vodId, item.vodName, "");
    }
}
