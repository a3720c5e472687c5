package com.ixtevex.android.tv.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import host.HostActivity;

/** Tells of a new version; confirm or cancel closes it. */
public class UpdateActivity extends HostActivity {

    @Override
    public ViewBindingWrapper createBinding() {
        TextView view = new TextView(this);
        return () -> view;
    }

    public void onConfirm(View view) {
        finish();
    }

    public void onCancel() {
        finish();
    }
}
