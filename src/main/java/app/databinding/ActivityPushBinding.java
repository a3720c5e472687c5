/*
 * Holds the push screen's views, found once by id on the inflated root so callers read fields
 * instead of repeating lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.text2.ViewBindingWrapper;

/** The views of layout activity_push: QR code, paste button, address. */
public final class ActivityPushBinding implements ViewBindingWrapper {
    public final LinearLayout root;
    public final TextView paste;
    public final ImageView code;
    public final TextView info;

    private ActivityPushBinding(LinearLayout root) {
        this.root = root;
        // findViewById gives null for any id the layout lacks, so these fields can be null.
        this.paste = root.findViewById(R.id.paste);
        this.code = root.findViewById(R.id.code);
        this.info = root.findViewById(R.id.info);
    }

    public static ActivityPushBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout. With no parent, the XML layout
        // params of the root take effect only once a caller adds the view.
        return new ActivityPushBinding((LinearLayout) inflater.inflate(R.layout.activity_push, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
