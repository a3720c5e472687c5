/*
 * Marks one card of the card dialog when its view is clicked, by calling select with the stored
 * index. It opens nothing.
 */
package dialog;

import android.view.View;

/** Marks a card of the card dialog. */
public final class CardItemClickListener implements View.OnClickListener {
    public final CardDialog dialog;
    public final int index;

    public CardItemClickListener(CardDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.select(index);
    }
}
