/*
 * Bundles a config row's root, delete icon and text, all handed in by the caller rather than
 * looked up; getRoot gives the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;

/** The views of layout adapter_config. */
public final class AdapterConfigBinding implements ViewBindingWrapper {
    public final LinearLayout root;
    public final ImageView delete;
    public final TextView text;

    public AdapterConfigBinding(LinearLayout root, ImageView delete, TextView text, int variant) {
        this.root = root;
        this.delete = delete;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
