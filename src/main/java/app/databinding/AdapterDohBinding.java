/*
 * Wraps a DoH row whose root is itself a TextView; text is held separately, so both fields may be
 * the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;

/** The views of layout adapter_doh: one text row. */
public final class AdapterDohBinding implements ViewBindingWrapper {
    public final TextView root;
    public final TextView text;

    public AdapterDohBinding(TextView root, TextView text, int variant) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
