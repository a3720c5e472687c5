package app.callbacks;

import com.ixtevex.android.tv.ui.activity.HomeActivity;

/** Watch records loaded for the home's record row (DispatchRunnable 18). */
public final class RecordsCallback {
    public final HomeActivity activity;

    public RecordsCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
