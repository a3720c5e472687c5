/*
 * Handles clicks on the live screen by action code. Code 0 stops the player, stores its mode under
 * "player_live", reloads the player and hides the menu. Code 1 forwards to
 * LiveActivity.onLiveClick and code 2 hides the controls. Any other code toggles the "invert"
 * preference and mirrors it on the invert button.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.LiveActivity;

import app.prefs.PreferencesUtil;
import app.prefs.Setting;

public final class LiveClickListener implements View.OnClickListener {

    public final int action;
    public final LiveActivity activity;

    public LiveClickListener(LiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.player.stop();
                // The mode is written after the player stops and before reloadPlayer runs.
                PreferencesUtil.putValue("player_live", activity.player.mode);
                activity.reloadPlayer();
                activity.hideMenu();
                break;
            }
            case 1: {
                LiveActivity.onLiveClick(activity, v);
                break;
            }
            case 2: {
                activity.setControlsVisible(false);
                break;
            }
            default: {
                // When invert is currently true, false is stored and the button reads back as
                // inactive.
                PreferencesUtil.putValue("invert", !Setting.isInvert());
                activity.binding.controls.invert.setActivated(Setting.isInvert());
                break;
            }
        }
    }
}
