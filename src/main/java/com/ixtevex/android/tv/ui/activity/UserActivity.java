package com.ixtevex.android.tv.ui.activity;

import android.widget.TextView;

import com.ixtevex.android.tv.lvdou.bean.AdmUser;

import app.home.SessionManager;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import dialog.LoginDialog;

/** The signed-in user's screen. */
public class UserActivity extends BaseActivity {
    public static int classInit;
    public AdmUser.UserinfoBean user;
    public TextView name;

    @Override
    public ViewBindingWrapper createBinding() {
        name = new TextView(this);
        return () -> name;
    }

    @Override
    public void initViews() {
        refreshUser(this);
    }

    /** Shows the stored user. */
    public static void refreshUser(UserActivity activity) {
        AdmUser stored = SessionManager.getUser();
        activity.user = stored == null || stored.getData() == null ? null : stored.getData().getUserinfo();
        activity.name.setText(activity.user == null ? "未登录" : activity.user.getUsername());
    }

    public void showLogin() {
        new LoginDialog(this).show();
    }
}
