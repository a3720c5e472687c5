/*
 * Writes each slider value to the exo_buffer preference as it changes.
 */
package dialog;

import com.google.android.material.slider.Slider;

import settings.Prefs;

/** Stores the buffer the slider is moved to (exo_buffer). */
public final class BufferChangeListener implements Slider.OnChangeListener {
    public final BufferDialog dialog;
    public final int kind;

    public BufferChangeListener(BufferDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The float is truncated to an int; with the dialog's step size of 1 the values are
        // already whole, so 5.0 becomes 5. fromUser is not checked.
        Prefs.putInt("exo_buffer", (int) value);
    }
}
