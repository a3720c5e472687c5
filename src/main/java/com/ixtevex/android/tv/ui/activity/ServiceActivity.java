package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.text2.ViewBindingWrapper;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ViewActionListener;
import base.BaseActivity;
import server.ServerConfig;

/** The push server's page for the "tab" extra: its address, a button that plays a link on the clipboard (DialogActionListener 5) and one that opens the page in the browser (ViewActionListener 9). */
public class ServiceActivity extends BaseActivity {
    public TextView address, paste, browser;

    public static void start(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, ServiceActivity.class).putExtra("tab", tab));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        address = addEntry(root, ServerConfig.Holder.INSTANCE.getServiceUrl(getIntent().getIntExtra("tab", 2)));
        paste = addEntry(root, getString(R.string.push_paste));
        browser = addEntry(root, "在浏览器中打开");
        return () -> root;
    }

    @Override
    public void setupListeners() {
        paste.setOnClickListener(new DialogActionListener(this, 5));
        browser.setOnClickListener(new ViewActionListener(this, 9));
    }
}
