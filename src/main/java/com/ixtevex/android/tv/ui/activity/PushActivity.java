/*
 * Shows a QR code and an address for the push service of one tab and, while visible, plays any URL
 * pushed to it. start passes the tab index as the "tab" extra; initViews and the info click both
 * read it with a default of 2. Registering in onStart and unregistering in onStop means pushes are
 * handled only while the page is started.
 */
package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.fsttaf.viq.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bus.EventDispatcher;
import base.BaseActivity;
import server.PushEvent;

import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.ViewActionListener;

import server.ServerConfig;

import util.QrCodeGenerator;
import app.res.ResourceUtil;

import app.databinding.ActivityPushBinding;
import app.text2.ViewBindingWrapper;

public class PushActivity extends BaseActivity {
    public ActivityPushBinding binding;

    public static void start(Activity activity, int position) {
        Intent newIntent = new Intent(new Intent(activity, PushActivity.class));
        newIntent.putExtra("tab", position);
        activity.startActivity(newIntent);
    }

    @Override
    public final ViewBindingWrapper createBinding() {
        binding = ActivityPushBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public final void setupListeners() {
        binding.code.setOnClickListener(new DialogCancelListener(this, 10));
        binding.paste.setOnClickListener(new ViewActionListener(this, 8));
        // The address opens the service page of this tab.
        binding.info.setOnClickListener(view -> ServiceActivity.start(this, getIntent().getIntExtra("tab", 2)));
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initViews() {
        // The QR code encodes the service URL for the same tab (default 2) that the info click
        // opens, so scanning and clicking reach the same page.
        binding.code.setImageBitmap(
            QrCodeGenerator.create(ServerConfig.Holder.INSTANCE.getServiceUrl(getIntent().getIntExtra("tab", 2)), 250, 1)
        );
        // The push_info string is formatted with the server address obtained with false.
        binding.info.setText(
            ResourceUtil.getString(R.string.push_info, ServerConfig.Holder.INSTANCE.getAddress(false))
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered after super.onStart and unregistered before super.onStop, so events arrive
        // only between the two.
        EventDispatcher.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        EventDispatcher.getInstance().unregister(this);
        super.onStop();
    }

    /** A link pushed to the push server plays here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(PushEvent event) {
        // Events with no URL are ignored; MAIN thread mode means the video page is started on the
        // main thread.
        if (event.url != null) VideoActivity.start(this, event.url, false);
    }
}
