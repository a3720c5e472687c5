/*
 * Closes the push dialog when its cancel is clicked.
 */
package listeners;

import android.view.View;

import dialog.PushDialog;

/** kind 22: the push dialog's cancel closes it. */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target must be a PushDialog, or the cast throws. kind is not read here.
     */
    @Override
    public void onClick(View view) {
        ((PushDialog) target).dialog.dismiss();
    }
}
