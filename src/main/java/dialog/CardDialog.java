/*
 * Builds the card dialog's layout in code: a QR image, then for each of four cards a label row
 * followed by a buy row and an activate row, all focusable for remote navigation. select stores
 * the chosen index and activates only that card's label; CardItemClickListener and
 * CardButtonClickListener both call it. onDismiss runs the Runnable given at construction.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The cards for sale: a QR code of the card shop and four cards, each with two buttons that open the card activation. */
public final class CardDialog implements DialogInterface.OnDismissListener {
    public static final class Binding {
        public final LinearLayout root;
        public final ImageView qrCode;
        public final TextView item0, item0First, item0Second, item1, item1First, item1Second;
        public final TextView item2, item2First, item2Second, item3, item3First, item3Second;

        /**
         * Rows are added in field order, so the vertical layout reads: QR image, card 0, its two
         * buttons, card 1, its two buttons, and so on.
         */
        Binding(Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            qrCode = new ImageView(activity);
            root.addView(qrCode);
            item0 = row(activity, "0");
            item0First = row(activity, "购买");
            item0Second = row(activity, "激活");
            item1 = row(activity, "1");
            item1First = row(activity, "购买");
            item1Second = row(activity, "激活");
            item2 = row(activity, "2");
            item2First = row(activity, "购买");
            item2Second = row(activity, "激活");
            item3 = row(activity, "3");
            item3First = row(activity, "购买");
            item3Second = row(activity, "激活");
        }

        /**
         * Each view is added to root as it is made, so the call order sets the screen order; root
         * must exist before the first call.
         */
        private TextView row(Activity activity, String text) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setFocusable(true);
            root.addView(view);
            return view;
        }
    }

    public final Activity activity;
    public final Runnable listener;
    public final Binding binding;
    public final Dialog dialog;
    /**
     * -1 means no card has been chosen yet; the card listeners set it to 0 through 3.
     */
    public int selected = -1;

    public CardDialog(Activity activity, Runnable listener) {
        this.activity = activity;
        this.listener = listener;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    /** Marks the chosen card. */
    public void select(int index) {
        selected = index;
        TextView[] items = {binding.item0, binding.item1, binding.item2, binding.item3};
        // Only the four labels are activated, never the buy or activate rows. select(2) activates
        // item2 and clears item0, item1 and item3; an index outside 0 to 3 clears all four.
        for (int i = 0; i < items.length; i++) items[i].setActivated(i == index);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        listener.run();
    }
}
