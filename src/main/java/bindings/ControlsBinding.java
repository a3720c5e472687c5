package bindings;

import android.view.View;

/** The cast screen's controls: the action button that takes the focus. */
public final class ControlsBinding {
    public final View actionView;

    public ControlsBinding(View actionView) {
        this.actionView = actionView;
    }
}
