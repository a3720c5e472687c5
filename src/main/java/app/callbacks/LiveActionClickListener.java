/*
 * Handles clicks for live-screen controls by action code. Code 0 forwards to
 * LiveActivity.onLiveClick, 1 opens a ChannelDialog and hides the controls, and 2 puts the
 * player's scale name in the title text. Any other code toggles the "change" preference.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.LiveActivity;

import app.prefs.PreferencesUtil;
import app.dialogs.ChannelDialog;
import app.prefs.Setting;

public final class LiveActionClickListener implements View.OnClickListener {

    public final int action;
    public final LiveActivity activity;

    public LiveActionClickListener(LiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                LiveActivity.onLiveClick(activity, v);break;
            }
            case 1: {
                new ChannelDialog(activity).show();
                activity.hideControl();break;
            }
            case 2: {
                activity.binding.controls.titleText.setText(activity.player.getScaleName());
                break;
            }
            default: {
                // The new value is the negation of Setting.isChange. The button's activated state
                // is then read back from Setting, so it reflects what was stored.
                PreferencesUtil.putValue("change", !Setting.isChange());
                activity.binding.controls.change.setActivated(Setting.isChange());break;
            }
        }
    }
}
