/*
 * Handles clicks for several cast-screen controls, and the action code given at construction picks
 * the behavior. Code 0 stops the player, then resets and refreshes the UI. Code 1 forwards the
 * click to CastActivity.onCastClick, and any other code only refreshes.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.CastActivity;

public final class CastClickListener implements View.OnClickListener {

    public final CastActivity activity;
    public final int action;

    public CastClickListener(CastActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.player.stop();
                activity.resetUi();
                activity.refreshUi();
                break;
            }
            case 1: {
                CastActivity.onCastClick(activity, v);
                break;
            }
            // Every code other than 0 or 1 lands here, so an unknown code costs only a UI refresh.
            default: {
                activity.refreshUi();
                break;
            }
        }
    }
}
