/*
 * Moves focus within VideoActivity's list when D-pad down is pressed on the view it listens to.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

public final class VideoKeyNavListener implements View.OnKeyListener {

    public final VideoActivity activity;
    public final int index;

    public VideoKeyNavListener(VideoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // keyCode 20 is KeyEvent.KEYCODE_DPAD_DOWN and action 0 is ACTION_DOWN, so only the press
        // acts, not the release. For index 3, focus goes to the item at position 2 if that item is
        // laid out.
        if (keyCode == 20 && event.getAction() == 0) {
            View availableView = activity.getListView().getLayoutManager().findViewByPosition(index - 1);
            if (availableView != null) {
                availableView.requestFocus();
            }
        }
        // Returning false lets the event go on to default handling, even after focus has moved.
        return false;
    }
}
