package app.text2;

import android.view.View;

/** A screen's views, bound once: the root that the screen shows. */
public interface ViewBindingWrapper {
    View getRoot();
}
