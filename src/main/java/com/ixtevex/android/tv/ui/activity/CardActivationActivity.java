package com.ixtevex.android.tv.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.UiTaskRunnable;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** Activates a card on this device. */
public class CardActivationActivity extends BaseActivity {
    public static int classInit;
    public TextView deviceIdView;

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        deviceIdView = new TextView(this);
        root.addView(deviceIdView);
        return () -> root;
    }

    @Override
    public void initViews() {
        new UiTaskRunnable(this, 22).run();
    }
}
