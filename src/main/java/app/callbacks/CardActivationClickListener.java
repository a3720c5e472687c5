/*
 * Forwards every click to the static CardActivationActivity.handleClick with the stored activity
 * and the clicked view; the mode is stored, but every value takes the single default branch.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

public final class CardActivationClickListener implements View.OnClickListener {

     final int mode;

     final CardActivationActivity activity;

    public CardActivationClickListener(CardActivationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            default:
                CardActivationActivity.handleClick(activity, v);
        }
    }
}
