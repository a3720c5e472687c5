/*
 * Shows the account screen from layout activity_user. It fills the stored user's name and
 * membership line, runs a marquee of notices taken from the stored custom_config JSON, and hands
 * the menu entries to listener classes by index. refreshUser reads the user from SessionManager
 * and is the only method here that fills the name and info rows. onResume asks for a token check
 * with UserTokenCallback whenever a session exists. A long press on the name logs out through
 * LoginClient with UserLogoutCallback, and the card row opens CardActivationActivity directly.
 */
package com.ixtevex.android.tv.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.sunfusheng.marqueeview.MarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callbacks.UserActivityClickListener;
import app.callbacks.UserClickListener;
import app.callbacks.UserLogoutCallback;
import app.callbacks.UserTokenCallback;
import app.home.LoginClient;
import app.home.SessionManager;
import app.text2.ViewBindingWrapper;
import app.callbacks.UserMenuClickListener;
import host.HostActivity;
import dialog.LoginDialog;
import settings.Prefs;

/** The signed-in user's screen: account, notices, packages, card activation, history and help pages. */
public class UserActivity extends HostActivity {
    public static int classInit;

    /** The views of layout activity_user. */
    public static final class Binding implements ViewBindingWrapper {
        public final View root;
        public final TextView name;
        public final TextView info;
        public final MarqueeView marquee;
        public final View buy;
        public final View card;
        public final View history;
        public final View settings;
        public final View tutorial;
        public final View problem;
        public final View[] menu;

        Binding(View root) {
            this.root = root;
            name = root.findViewById(R.id.name);
            info = root.findViewById(R.id.info);
            marquee = root.findViewById(R.id.marquee);
            buy = root.findViewById(R.id.buy);
            card = root.findViewById(R.id.card);
            history = root.findViewById(R.id.history);
            settings = root.findViewById(R.id.settings);
            tutorial = root.findViewById(R.id.tutorial);
            problem = root.findViewById(R.id.problem);
            // The four menu views are kept in the order update, keep, payrule, about, and their
            // position is the UserMenuClickListener index.
            menu = new View[]{root.findViewById(R.id.update), root.findViewById(R.id.keep), root.findViewById(R.id.payrule), root.findViewById(R.id.about)};
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public Binding binding;
    /**
     * Null while no user is stored; refreshUser sets it.
     */
    public AdmUser.UserinfoBean user;

    @Override
    public ViewBindingWrapper createBinding() {
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_user, null, false));
        return binding;
    }

    @Override
    public void setupListeners() {
        binding.name.setOnClickListener(new UserActivityClickListener(this, 0));
        binding.name.setOnLongClickListener(view -> {
            if (SessionManager.isLoggedIn()) new LoginClient().logout(new UserLogoutCallback(this));
            // Returns true even with no session, so the long press is always consumed.
            return true;
        });
        binding.history.setOnClickListener(new UserActivityClickListener(this, 1));
        binding.tutorial.setOnClickListener(new UserActivityClickListener(this, 2));
        binding.marquee.setOnClickListener(new UserActivityClickListener(this, 3));
        binding.buy.setOnClickListener(new UserClickListener(this, 0));
        binding.settings.setOnClickListener(new UserClickListener(this, 1));
        binding.problem.setOnClickListener(new UserClickListener(this, 2));
        for (int i = 0; i < binding.menu.length; i++) binding.menu[i].setOnClickListener(new UserMenuClickListener(this, i));
        binding.card.setOnClickListener(view -> startActivity(new Intent(this, CardActivationActivity.class)));
    }

    @Override
    public void initViews() {
        List<String> notices = new ArrayList<>();
        // The checks cover a null result and a missing data or notice list; in each of those cases
        // the marquee starts with an empty list.
        Adm adm = Adm.objectFromData(Prefs.getString("custom_config", "{}"));
        if (adm != null && adm.getData() != null && adm.getData().getNoticeList() != null) {
            for (Adm.DataBean.NoticeListBean notice : adm.getData().getNoticeList()) notices.add(notice.getContent());
        }
        binding.marquee.startWithList(notices);
        refreshUser(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from another screen checks the
        // token again.
        if (SessionManager.isLoggedIn()) new LoginClient().checkToken(new UserTokenCallback(this));
    }

    /** Shows the stored user: name, membership end and balance. */
    public static void refreshUser(UserActivity activity) {
        AdmUser stored = SessionManager.getUser();
        // A missing user and missing data both count as signed out.
        activity.user = stored == null || stored.getData() == null ? null : stored.getData().getUserinfo();
        if (activity.user == null) {
            activity.binding.name.setText("未登录");
            activity.binding.info.setText("");
            return;
        }
        activity.binding.name.setText(activity.user.getUsername());
        // A vip value of 0 means no membership and an end time of 88888888 is shown as permanent;
        // otherwise the end time is in seconds and is multiplied by 1000 for Date, so 1700000000
        // becomes 1700000000000 ms before formatting as yyyy-MM-dd.
        String end = activity.user.getVip() == 0 ? "非会员" : activity.user.getVipendtime() == 88888888L ? "永久会员"
                : "会员到期: " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(activity.user.getVipendtime() * 1000));
        activity.binding.info.setText(end + "  余额: " + activity.user.getMoney());
    }

    public void showLogin() {
        // A new login dialog is built on each call.
        new LoginDialog(this).show();
    }
}
