/*
 * Holds the views of one display row and returns its LinearLayout root through ViewBindingWrapper,
 * so a screen can pass it wherever a binding is expected.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.text2.ViewBindingWrapper;

/** The views of layout adapter_display. */
public final class DisplayItemBinding implements ViewBindingWrapper {
    public final LinearLayout root;
    public final MaterialCheckBox check;
    public final LinearLayout select;
    public final TextView text;

    /**
     * The views are stored exactly as given, with no lookup or null check.
     */
    public DisplayItemBinding(LinearLayout root, MaterialCheckBox check, LinearLayout select, TextView text, int variant) {
        this.root = root;
        this.check = check;
        this.select = select;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
