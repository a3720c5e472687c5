package com.ixtevex.android.tv.ui.activity;

import app.ui.listeners.ViewActionListener;
import dialog.NoticeDialog;

/** Back on the home screen: shows the notices with a button that leaves the app. */
public final class HomeActivity$NoticeListener {
    public final HomeActivity this$0;

    public HomeActivity$NoticeListener(HomeActivity activity) {
        this.this$0 = activity;
    }

    public void show() {
        NoticeDialog dialog = new NoticeDialog(this$0);
        dialog.callback = new HomeActivity$NoticeListener$ExitCallback(this);
        dialog.binding.confirm.setText("退出");
        dialog.binding.confirm.setOnClickListener(new ViewActionListener(dialog, 14));
        dialog.show();
    }
}
