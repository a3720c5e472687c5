/*
 * Shows a titled message dialog with a single OK button.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows the backend's "about" text. */
public final class AboutDialog {
    public static AlertDialog show(Activity activity, String text) {
        // A null button listener just closes the dialog.
        return new AlertDialog.Builder(activity).setTitle("关于").setMessage(text).setPositiveButton("确定", null).show();
    }
}
