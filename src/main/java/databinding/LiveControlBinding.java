/*
 * Holds the live screen's control views, built from a root layout and eight text views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The live screen's controls: title, source, scale, change, player, back, hide and invert. */
public final class LiveControlBinding {
    public final LinearLayout root;
    public final TextView titleText, source, scale, change, player, back, hide, invert;

    /**
     * The views must come in this order: titleText, source, scale, change, player, back, hide,
     * invert. Passing fewer than eight throws ArrayIndexOutOfBoundsException.
     */
    public LiveControlBinding(LinearLayout root, TextView... views) {
        this.root = root;
        titleText = views[0];
        source = views[1];
        scale = views[2];
        change = views[3];
        player = views[4];
        back = views[5];
        hide = views[6];
        invert = views[7];
    }

    public View getRoot() {
        return root;
    }
}
