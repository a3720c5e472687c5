/*
 * A click listener whose kind selects the action when the click happens: 19 dismisses a
 * CacheClearDialog's dialog, 23 dismisses an X5DownloadDialog's dialog, and any other kind
 * finishes the target as an Activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import dialog.CacheClearDialog;
import dialog.X5DownloadDialog;

/** Closes one of several dialogs or screens, selected by kind. */
public final class DialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must have the type its kind expects, or the cast throws ClassCastException
        // during the click.
        switch (this.kind) {
            case 19:
                ((CacheClearDialog) this.target).dialog.dismiss();
                return;
            case 23:
                ((X5DownloadDialog) this.target).dialog.dismiss();
                return;
            default:
                ((Activity) this.target).finish();
        }
    }
}
