package app.callbacks;

import com.ixtevex.android.tv.ui.activity.HistoryActivity;

/** Watch records loaded for the history screen. */
public final class RecordsCallback {
    public static final class Owner {
        public final app.ui.adapters.HistoryAdapter recordAdapter;

        public Owner(app.ui.adapters.HistoryAdapter recordAdapter) {
            this.recordAdapter = recordAdapter;
        }
    }

    public final Owner activity;

    public RecordsCallback(HistoryActivity history) {
        this.activity = new Owner(history.adapter);
    }
}
