/*
 * Builds its views in code and stacks them: a link input, a QR image, an info text, OK and cancel.
 * onPush is an EventBus subscriber that copies the url of an incoming PushEvent into the input.
 * onDismiss unregisters the dialog from EventDispatcher, which ends that subscription once the
 * dialog closes.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevex.android.tv.ui.custom.CustomEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bus.EventDispatcher;
import server.PushEvent;

/** Pushes a link to play: typed here, or sent to the app's push server (its QR code and address are shown). */
public final class PushDialog implements DialogInterface.OnDismissListener {
    public static final class Binding {
        public final LinearLayout root;
        public final CustomEditText input;
        public final ImageView qrImage;
        public final TextView infoText;
        public final TextView positive;
        public final TextView negative;

        /**
         * The children appear from top to bottom in the order they are added: input, QR image,
         * info text, OK, cancel.
         */
        Binding(Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            input = new CustomEditText(activity);
            qrImage = new ImageView(activity);
            infoText = new TextView(activity);
            positive = new TextView(activity);
            positive.setText(android.R.string.ok);
            positive.setFocusable(true);
            negative = new TextView(activity);
            negative.setText(android.R.string.cancel);
            negative.setFocusable(true);
            root.addView(input);
            root.addView(qrImage);
            root.addView(infoText);
            root.addView(positive);
            root.addView(negative);
        }
    }

    public final Activity activity;
    public final Binding binding;
    public final Dialog dialog;

    public PushDialog(Activity activity) {
        this.activity = activity;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    /** A link sent to the push server fills the input. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(PushEvent event) {
        // A null url is ignored, which keeps whatever is typed. MAIN thread mode makes setText run
        // on the UI thread whatever thread posted the event.
        if (event.url != null) binding.input.setText(event.url);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // After this, later pushes no longer reach the closed dialog, and the bus holds no
        // reference to it.
        EventDispatcher.getInstance().unregister(this);
    }
}
