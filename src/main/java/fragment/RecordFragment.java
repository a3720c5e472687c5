package fragment;

import androidx.fragment.app.Fragment;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import app.model.PlayerSettings;

/** The home row of watch records; a pick plays it. */
public class RecordFragment extends Fragment {
    public void onRecordClick(PlayerSettings record) {
        VideoActivity.start(requireActivity(), record.getSiteKey(), record.getVodId(), record.getVodName(), record.getVodPic());
    }
}
