package com.ixtevex.android.tv.ui.activity;

/** The exit button of the home notice dialog: closes the home screen. */
public final class HomeActivity$NoticeListener$ExitCallback {
    public final HomeActivity$NoticeListener this$1;

    public HomeActivity$NoticeListener$ExitCallback(HomeActivity$NoticeListener listener) {
        this.this$1 = listener;
    }
}
