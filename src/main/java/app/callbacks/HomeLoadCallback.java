/*
 * Receives the outcome of loading the home screen for HomeActivity. On error it may offer a
 * cache-clear dialog and marks the active home view as failed, or retries that a second later when
 * the home fragment isn't ready. It also resets the current item, shows the message and clears the
 * loading flag. On done it handles the launch intent, posts a completion status, refreshes the
 * home screen, starts a background task with the wallpaper config, and shows pendingUrl if set.
 */
package app.callbacks;

import android.text.TextUtils;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.db.AppDatabase;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.custom.ProgressLayout;

import app.dispatch.UiTaskRunnable;
import app.playback2.PlayStatus;
import app.prefs.Setting;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DialogCancelListener;
import config.WallConfig;
import dialog.CacheClearDialog;
import fragment.HomeLiveFragment;
import fragment.DisplayDialog;
import app.util.ToastUtil;
import model.VodItem;

public final class HomeLoadCallback extends ResultCallback {

    /**
     * This text is shown as a toast only after a successful load, and nothing is shown when it is
     * empty.
     */
    public final String pendingUrl;
    public final HomeActivity activity;

    public HomeLoadCallback(HomeActivity activity, String url) {
        this.activity = activity;
        this.pendingUrl = url;
    }

    @Override
    public final void onError(String 錯誤訊息) {
        // The clear dialog appears only for an empty error message while the database file exists,
        // so an error that has text never offers it.
        if (TextUtils.isEmpty(錯誤訊息) && AppDatabase.getDbFile().exists()) {
            CacheClearDialog clearDialog = new CacheClearDialog(activity);
            clearDialog.dialog.getWindow().setDimAmount(0.0F);
            clearDialog.dialog.show();
            clearDialog.binding.confirm.setOnClickListener(new DialogActionListener(clearDialog, 10));
            clearDialog.binding.cancel.setOnClickListener(new DialogCancelListener(clearDialog, 19));
        }
        // Home mode 3 uses the live fragment and mode 4 the display fragment. Both are
        // null-checked, so a missing fragment simply gets no failed state.
        if (Setting.getHomeMode() == 3) {
            HomeLiveFragment fragment = activity.getLiveFragment();
            if (fragment != null) fragment.binding.progress.setState(1);
        } else if (Setting.getHomeMode() == 4) {
            DisplayDialog fragment = activity.getDisplayFragment();
            if (fragment != null) fragment.binding.progress.setState(1);
        } else if (activity.getHomeFragment().ready) {
            ((ProgressLayout) activity.getHomeFragment().binding.progress).setState(1);
        } else {
            // The home fragment isn't ready yet, so UiTaskRunnable code 25 is posted to run after
            // 1000 ms instead of touching its views now.
            App.runDelayed(new UiTaskRunnable(this, 25), 1000);
        }
        activity.currentVod = new VodItem();
        ToastUtil.show(錯誤訊息);
        // The flag is cleared on the error path as well, so a failed load doesn't leave loading
        // set.
        activity.loading = false;
    }

    @Override
    public final void onDone() {
        activity.handleIntent(activity.getIntent());
        PlayStatus.postCompleted();
        activity.refreshHome();
        // The config names the wallpaper: it is fetched now (b2.v case 14).
        App.runInBackground(new b2.v(WallConfig.get(), new HomeActivityCallback(activity), 14));
        if (!TextUtils.isEmpty(pendingUrl)) ToastUtil.show(pendingUrl);
    }
}
