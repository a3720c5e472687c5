/*
 * Closes the buffer dialog when the center or Enter key is released.
 */
package dialog;

import android.view.KeyEvent;
import android.view.View;

/** The OK key closes the buffer dialog. */
public final class BufferKeyListener implements View.OnKeyListener {
    public final BufferDialog dialog;
    public final int kind;

    public BufferKeyListener(BufferDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean ok = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
        if (ok && event.getAction() == KeyEvent.ACTION_UP) dialog.dialog.dismiss();
        // Both the down and the up events of these keys are consumed, so the slider never receives
        // them; other keys pass through.
        return ok;
    }
}
