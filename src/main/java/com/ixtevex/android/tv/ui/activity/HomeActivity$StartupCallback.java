package com.ixtevex.android.tv.ui.activity;

import com.ixtevex.android.tv.App;

import app.dispatch.TaskRunnable;

/** Runs the home screen's start-up check (the notice card) once the screen is up, or once the backend's config has arrived. */
public final class HomeActivity$StartupCallback extends com.bumptech.glide.f_2 implements utils.Notifier.Listener {
    public final HomeActivity this$0;

    public HomeActivity$StartupCallback(HomeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onEvent(utils.Notifier.Event event) {
        App.configListener.unregister(this);
        h();
    }

    @Override
    public void h() {
        App.runOnMainThread(new TaskRunnable(this, 21));
    }
}
