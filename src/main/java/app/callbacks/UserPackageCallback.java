/*
 * Receives the membership package list for the user screen. Both paths first post
 * AppConfig.hideLoadingTask to the main thread. A non-null reply opens a PackageDialog with the
 * user's money and the reply text, while a null reply or an error shows a toast.
 */
package app.callbacks;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.UserActivity;

import dialog.PackageDialog;
import app.util.ToastUtil;
import app.support.AppConfig;

public final class UserPackageCallback extends ResultCallback {

    public final UserActivity activity;

    public UserPackageCallback(UserActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(String 結果) {
        App.runOnMainThread(AppConfig.hideLoadingTask);
        if (結果 != null) {
            PackageDialog dialog = new PackageDialog(activity,  activity.user.getMoney(),結果);
            // The dialog opens with index 1 selected rather than 0.
            dialog.state.selectedIndex = 1;
            dialog.show();
        } else {
            ToastUtil.show("获取套餐列表为空");
        }
    }

    @Override
    public final void onError(String 錯誤訊息) {
        App.runOnMainThread(AppConfig.hideLoadingTask);
        ToastUtil.show("获取套餐列表失败" + 錯誤訊息);
    }


}
