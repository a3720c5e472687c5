/*
 * Builds the player settings screen in code and routes all five rows to
 * SettingPlayerClickListener, with the row index 0 to 4 telling them apart. handleClick serves the
 * display and service rows by comparing the clicked view with the binding's views. It opens either
 * a dialog listing display options or a service dialog with showReset set. initViews shows the
 * current HTTP stack name from the http_names array.
 */
package com.ixtevex.android.tv.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fsttaf.viq.R;

import app.callbacks.SettingPlayerClickListener;
import app.prefs.Setting;
import app.res.ResourceUtil;
import app.text2.ViewBindingWrapper;
import app.ui.adapters.DisplayAdapter;
import dialog.ServiceDialog;
import host.HostActivity;

/** The player settings: push dialog, HTTP stack, buffer, display options and the service value. */
public class SettingPlayerActivity extends HostActivity {
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final TextView push, http, httpText, buffer, display, service;

        Binding(SettingPlayerActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            push = activity.addEntry(root, "推送");
            http = activity.addEntry(root, "HTTP");
            httpText = activity.addEntry(root, "");
            buffer = activity.addEntry(root, "缓冲");
            display = activity.addEntry(root, "显示");
            service = activity.addEntry(root, "服务");
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public Binding binding;
    /**
     * Loaded in initViews and indexed by Setting.getExoHttp().
     */
    public String[] httpNames;

    @Override
    public ViewBindingWrapper createBinding() {
        return binding = new Binding(this);
    }

    @Override
    public void initViews() {
        httpNames = ResourceUtil.getStringArray(R.array.http_names);
        // Capped at the last name, so a stored value past the end of the array shows the last
        // entry.
        binding.httpText.setText(httpNames[Math.min(Setting.getExoHttp(), httpNames.length - 1)]);
    }

    @Override
    public void setupListeners() {
        // Index order is push 0, http 1, buffer 2, display 3, service 4.
        binding.push.setOnClickListener(new SettingPlayerClickListener(this, 0));
        binding.http.setOnClickListener(new SettingPlayerClickListener(this, 1));
        binding.buffer.setOnClickListener(new SettingPlayerClickListener(this, 2));
        binding.display.setOnClickListener(new SettingPlayerClickListener(this, 3));
        binding.service.setOnClickListener(new SettingPlayerClickListener(this, 4));
    }

    /** The entries without a case of their own: the display options and the service value. */
    public void handleClick(View view) {
        // Matched by identity against the binding's views; any other view falls through with no
        // effect.
        if (view == binding.display) {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter, list and dialog are built on every click.
            list.setAdapter(new DisplayAdapter());
            Dialog dialog = new Dialog(this);
            dialog.setContentView(list);
            dialog.show();
        } else if (view == binding.service) {
            ServiceDialog dialog = new ServiceDialog(this);
            dialog.showReset = true;
            dialog.show();
        }
    }
}
