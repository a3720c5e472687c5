/*
 * Builds a dialog whose only content is a buffer slider. BufferChangeListener stores the slider's
 * value and BufferKeyListener closes the dialog, once they are attached to the slider.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;

import com.google.android.material.slider.Slider;

/** Picks the player's buffer (1 to 15) on a slider. */
public final class BufferDialog {
    public static final class Binding {
        public final Slider slider;

        Binding(Activity activity) {
            // Material's Slider needs a MaterialComponents theme, so the activity's context is
            // wrapped in one.
            slider = new Slider(new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents));
            slider.setValueFrom(1);
            slider.setValueTo(15);
            // A step of 1 limits the values to the whole numbers 1 through 15.
            slider.setStepSize(1);
        }
    }

    public final Binding binding;
    public final Dialog dialog;

    public BufferDialog(Activity activity) {
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.slider);
    }
}
