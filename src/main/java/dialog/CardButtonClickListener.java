package dialog;

import android.content.Intent;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

/** A card's button: marks the card and opens the card activation, where a bought card's code is entered. */
public final class CardButtonClickListener implements View.OnClickListener {
    public final CardDialog dialog;
    public final int index;

    public CardButtonClickListener(CardDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.select(index);
        dialog.activity.startActivity(new Intent(dialog.activity, CardActivationActivity.class));
        dialog.dialog.dismiss();
    }
}
