package com.ixtevex.android.tv.ui.activity;

import com.ixtevex.android.tv.App;

import app.dispatch.TaskRunnable;

/** Runs the home screen's start-up check (the notice card) once the screen is up, or once the backend's config has arrived. */
public final class HomeActivity$StartupCallback extends app.callbacks.ResultCallback implements utils.Notifier.Listener {
    public final HomeActivity this$0;

    public HomeActivity$StartupCallback(HomeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onEvent(utils.Notifier.Event event) {
        App.configListener.unregister(this);
        onDone();
    }

    @Override
    public void onDone() {
        App.runOnMainThread(new TaskRunnable(this, 21));
    }
}
