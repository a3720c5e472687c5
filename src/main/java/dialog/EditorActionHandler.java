package dialog;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action key: kind 2 confirms the push dialog. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int action, KeyEvent event) {
        // A disabled OK (an empty link) is not pressed.
        android.view.View positive = ((PushDialog) target).binding.positive;
        return !positive.isEnabled() || positive.performClick();
    }
}
