/*
 * A Runnable that updates the delete button of a HistoryActivity. Mode 0 shows the button only
 * when the adapter holds at least one item, and uses GONE otherwise so the button takes no space.
 * Every mode makes the button focusable.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.HistoryActivity;

public final class HistoryRefresher implements Runnable {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryRefresher(HistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        HistoryActivity history;
        switch (this.mode) {
            case 0:
                history = this.activity;
                history.binding.delete.setVisibility(history.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                history.binding.delete.setFocusable(true);
                break;
            default:
                this.activity.binding.delete.setFocusable(true);
        }

    }
}
