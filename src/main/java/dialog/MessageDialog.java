package dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Shows a text with an OK button. */
public final class MessageDialog {
    public static void show(Context context, String text) {
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
