/*
 * Keeps the push dialog's OK button enabled exactly while the input holds text. The state is set
 * once from the current text at construction, then again after every edit.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

/** The push dialog's OK is enabled only while a link is typed. */
public final class PushTextWatcher implements TextWatcher {
    public final PushDialog dialog;

    public PushTextWatcher(PushDialog dialog) {
        this.dialog = dialog;
        dialog.binding.positive.setEnabled(dialog.binding.input.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Clearing the input to "" disables OK; typing one character enables it again.
        dialog.binding.positive.setEnabled(text.length() > 0);
    }
}
