package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import host.HostActivity;

/** Tells of an update (its version and text): update opens the download link; a forced update can't be closed otherwise. */
public final class UpdateDialog {
    public final HostActivity activity;
    public final Dialog dialog;

    public UpdateDialog(HostActivity activity, String version, String text, String downloadUrl, boolean enforce) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(version + "\n" + text);
        Button update = new Button(activity);
        update.setText("更新");
        update.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))));
        root.addView(message);
        root.addView(update);
        dialog.setContentView(root);
        dialog.setCancelable(!enforce);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
