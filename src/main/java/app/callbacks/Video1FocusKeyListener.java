/*
 * Listens for keys on one list row in Video1Activity. A D-pad down press moves focus to the row at
 * position - 1, provided the layout manager currently has a view for it.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

public final class Video1FocusKeyListener implements View.OnKeyListener {

    public final Video1Activity activity;
    public final int position;

    public Video1FocusKeyListener(Video1Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int action = event.getAction();
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (action == KeyEvent.ACTION_DOWN) {
                // Move focus to the item before this position
                View target = activity.getRecyclerView().getLayoutManager().findViewByPosition(position - 1);
                if (target != null) target.requestFocus();
            }
        }
        // Returning false leaves the event unconsumed, so normal key handling still runs after the
        // focus change.
        return false;
    }
}
