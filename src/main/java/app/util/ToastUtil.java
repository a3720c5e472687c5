/*
 * Keeps one Toast and one progress Dialog in static fields, so each new one replaces the last.
 * show skips empty text and cancels the earlier toast first. showProgress calls cancel to drop any
 * current dialog before it shows a non-cancelable spinner, and cancel clears the field whether or
 * not the dialog was showing.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixtevex.android.tv.App;

/** Short messages, and the one progress dialog that a long step shows. */
public final class ToastUtil {
    private static Toast toast;
    private static Dialog progress;

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int message) {
        show(App.instance.getString(message));
    }

    public static void showProgress(Activity activity) {
        // Nothing is shown for an activity that is already finishing.
        if (activity.isFinishing()) return;
        cancel();
        progress = new Dialog(activity);
        progress.setContentView(new ProgressBar(activity));
        progress.setCancelable(false);
        progress.show();
    }

    public static void cancel() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }

    public static String getError(int resId, Throwable error) {
        return App.instance.getString(resId) + ": " + error.getMessage();
    }
}
