/*
 * Moves Video1Activity's request outcomes onto the main thread. Results are posted as
 * DispatchRunnable task 20 and errors as v with code 22.
 */
package app.callbacks;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.Video1Activity;

import app.util.DispatchRunnable;
import b2.v;

public final class Video1RequestCallback extends ResultCallback {

    public final Video1Activity activity;

    public Video1RequestCallback(Video1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // Nothing is posted once the activity is destroyed or finishing, so no UI work is queued
        // for a closed screen.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            App.runOnMainThread(new v(this, msg, 22));
        }
    }

    @Override
    public void onResult(String response) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            App.runOnMainThread(new DispatchRunnable(this, response, 20));
        }
    }
}
