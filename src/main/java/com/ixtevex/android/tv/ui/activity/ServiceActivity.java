package com.ixtevex.android.tv.ui.activity;

import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import server.ServerConfig;

/** Shows the push server's page for the "tab" extra. */
public class ServiceActivity extends BaseActivity {

    @Override
    public ViewBindingWrapper createBinding() {
        TextView address = new TextView(this);
        address.setText(ServerConfig.Holder.INSTANCE.getServiceUrl(getIntent().getIntExtra("tab", 2)));
        return () -> address;
    }
}
