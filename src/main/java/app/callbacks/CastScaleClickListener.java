/*
 * Handles clicks for the cast screen's scale controls, keyed by an action code. Code 0 resets the
 * player and resizes it to the activity's width and height, puts the player title in the scale
 * label and refreshes the UI. Code 1 forwards to CastActivity.onCastClick, and any other code
 * advances the activity's scale index.
 */
package app.callbacks;

import android.view.View;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.CastActivity;

import app.res.ResourceUtil;
import databinding.CastControlBinding;

public final class CastScaleClickListener implements View.OnClickListener {

    public final CastActivity activity;
    public final int action;

    public CastScaleClickListener(CastActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.player.reset();
                // The resize comes after reset, so the reset player ends up with the activity's
                // current dimensions.
                activity.player.setSize(activity.getWidth(), activity.getHeight());
                ((CastControlBinding) activity.binding.controls).scaleText.setText(activity.player.getTitle());
                activity.refreshUi();
                break;
            }
            case 1: {
                CastActivity.onCastClick(activity, v);
                break;
            }
            default: {
                // Cycle to the next scale, wrapping around after the last one
                String[] scales = ResourceUtil.getStringArray(R.array.select_scale);
                // If select_scale held three entries, scale 2 would wrap to 0 and scale 0 would
                // become 1. The field is updated before setScale reads it.
                activity.scale = activity.scale == scales.length - 1 ? 0 : activity.scale + 1;
                activity.setScale(activity.scale);break;
            }
        }
    }
}
