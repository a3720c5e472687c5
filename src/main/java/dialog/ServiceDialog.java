/*
 * Builds a vertical layout of a Material slider from 0 to 100 in steps of 1, followed by OK and
 * reset buttons. The slider starts at the stored text size. The host activity is cast to Callback,
 * and each button is handed to an action listener. show() applies showReset on every call before
 * showing the dialog.
 */
package dialog;

import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.prefs.Setting;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ViewActionListener;
import host.HostActivity;

/** Picks the service value (0 to 100) on a slider: OK keeps it (ViewActionListener case 15), reset puts back the default (DialogActionListener case 11). */
public final class ServiceDialog {
    public interface Callback {
        void onValueSelected(int value);
    }

    public static final class Binding {
        public final LinearLayout root;
        public final Slider slider;
        public final TextView confirm;
        public final TextView reset;

        Binding(HostActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            // Material's Slider needs a MaterialComponents theme; wrapping the activity gives it
            // one whatever theme the activity uses.
            slider = new Slider(new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents));
            slider.setValueFrom(0);
            slider.setValueTo(100);
            slider.setStepSize(1);
            // Clamped because Slider rejects values outside valueFrom and valueTo: a stored 120
            // shows as 100, and -5 as 0.
            slider.setValue(Math.min(Math.max(Setting.getTextSize(), 0), 100));
            confirm = new TextView(activity);
            confirm.setText(android.R.string.ok);
            confirm.setFocusable(true);
            reset = new TextView(activity);
            reset.setText("重置");
            reset.setFocusable(true);
            root.addView(slider);
            root.addView(confirm);
            root.addView(reset);
        }
    }

    public final Callback callback;
    public final Binding binding;
    public final Dialog dialog;
    public int defaultValue = 16;
    public boolean showReset;

    public ServiceDialog(HostActivity activity) {
        // The activity must implement Callback, or this cast throws ClassCastException when the
        // dialog is built.
        this.callback = (Callback) activity;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.root);
        binding.confirm.setOnClickListener(new ViewActionListener(this, 15));
        binding.reset.setOnClickListener(new DialogActionListener(this, 11));
    }

    public void show() {
        // Read on each show, so showReset must be set before show() to take effect.
        binding.reset.setVisibility(showReset ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
