package dialog;

import android.app.Dialog;

import com.google.android.material.slider.Slider;

import host.HostActivity;

/** Picks the service value on a slider; reset puts back the default. */
public final class ServiceDialog {
    public interface Callback {
        void onValueSelected(int value);
    }

    public static final class Binding {
        public final Slider slider;

        Binding(HostActivity activity) {
            this.slider = new Slider(activity);
        }
    }

    public final Callback callback;
    public final Binding binding;
    public final Dialog dialog;
    public int defaultValue;
    public boolean showReset;

    public ServiceDialog(HostActivity activity) {
        this.callback = (Callback) activity;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.slider);
    }

    public void show() {
        dialog.show();
    }
}
