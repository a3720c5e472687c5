/*
 * Handles clicks for the cast screen's up/down control. Code 0 forwards the click to
 * CastActivity.onCastClick, and any other code writes the player's current scale name into the
 * up/down view.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.CastActivity;
import com.ixtevex.android.tv.ui.custom.CustomUpDownView;

import databinding.CastControlBinding;

public final class CastUpDownClickListener implements View.OnClickListener {

    public final int action;
    public final CastActivity activity;

    public CastUpDownClickListener(CastActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                CastActivity.onCastClick(activity, v);
                break;
            }
            default: {
                // Both casts assume the controls binding is a CastControlBinding whose upDownView
                // is a CustomUpDownView.
                CustomUpDownView upDownView = (CustomUpDownView) ((CastControlBinding) activity.binding.controls).upDownView;
                upDownView.setText(activity.player.getScaleName());
                break;
            }
        }
    }
}
