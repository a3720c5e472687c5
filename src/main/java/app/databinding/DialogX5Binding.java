/*
 * Holds a dialog's title, description and confirm and cancel buttons as passed by the caller, with
 * the LinearLayout root returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;

/** The views of layout dialog_x5webview. */
public final class DialogX5Binding implements ViewBindingWrapper {
    public final LinearLayout root;
    public final TextView cancel;
    public final TextView confirm;
    public final TextView desc;
    public final TextView title;

    /**
     * Nothing is looked up or checked here; the caller finds every view first.
     */
    public DialogX5Binding(LinearLayout root, TextView cancel, TextView confirm, TextView desc, TextView title) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.desc = desc;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
