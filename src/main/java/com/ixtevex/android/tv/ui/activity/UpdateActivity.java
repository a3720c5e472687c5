package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.manager.DialogManager;
import app.text2.ViewBindingWrapper;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ViewActionListener;
import host.HostActivity;

/** A forced update offered as a screen: its version and text; confirm (ViewActionListener 10) hands the download to the system, cancel (DialogActionListener 6) closes it. */
public class UpdateActivity extends HostActivity {
    public TextView message, confirm, cancel;

    public static void start(Activity activity, String version, String text) {
        activity.startActivity(new Intent(activity, UpdateActivity.class).putExtra("version", version).putExtra("text", text));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        message = addEntry(root, getIntent().getStringExtra("version") + "\n" + getIntent().getStringExtra("text"));
        confirm = addEntry(root, "更新");
        cancel = addEntry(root, getString(R.string.dialog_cancel));
        return () -> root;
    }

    @Override
    public void setupListeners() {
        confirm.setOnClickListener(new ViewActionListener(this, 10));
        cancel.setOnClickListener(new DialogActionListener(this, 6));
    }

    /** The found update's download link goes to the system, as the update dialog's does. */
    public void onConfirm(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DialogManager.Holder.instance.downloadUrl)));
    }

    public void onCancel() {
        finish();
    }
}
