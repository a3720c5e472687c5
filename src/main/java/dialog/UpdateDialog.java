package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners.DialogActionListener;
import host.HostActivity;

/** Tells of an update (its version and text): update opens the download link; cancel closes it and opens the service dialog (DialogActionListener case 12). A forced update is offered on UpdateActivity instead. */
public final class UpdateDialog {
    public final HostActivity activity;
    public final Dialog dialog;

    public UpdateDialog(HostActivity activity, String version, String text, String downloadUrl) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(version + "\n" + text);
        Button update = new Button(activity);
        update.setText("更新");
        update.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))));
        Button later = new Button(activity);
        later.setText(android.R.string.cancel);
        later.setOnClickListener(new DialogActionListener(this, 12));
        root.addView(message);
        root.addView(update);
        root.addView(later);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
