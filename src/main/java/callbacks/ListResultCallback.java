package callbacks;

import com.ixtevex.android.tv.ui.activity.CollectActivity;

/** A list loaded for the search screen. */
public final class ListResultCallback {
    public final CollectActivity activity;

    public ListResultCallback(CollectActivity activity) {
        this.activity = activity;
    }
}
