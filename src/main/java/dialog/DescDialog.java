package dialog;

import android.app.Activity;

/** The whole description of a video in a dialog. */
public final class DescDialog {
    public static void show(Activity activity, CharSequence text) {
        new android.app.AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
