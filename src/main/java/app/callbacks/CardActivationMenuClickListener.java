/*
 * Click listener whose mode, fixed at construction, picks the action: 0 calls onPrimaryClick on
 * the stored activity, 1 calls onSecondaryClick, and 2 or any other value passes the activity and
 * the clicked view to the static CardActivationActivity.handleClick.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

public final class CardActivationMenuClickListener implements View.OnClickListener {

     final int mode;

     final CardActivationActivity activity;

    public CardActivationMenuClickListener(CardActivationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final CardActivationActivity cav;
        switch(mode) {
            case 0:
                cav = activity;
                cav.onPrimaryClick();
                break;
            case 1:
                cav = activity;
                cav.onSecondaryClick();
                break;
            case 2:
                CardActivationActivity.handleClick(activity, v);
                break;
            default:
                CardActivationActivity.handleClick(activity, v);
                break;
        }
    }
}
