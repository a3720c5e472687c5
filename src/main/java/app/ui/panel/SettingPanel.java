/*
 * Builds one Dialog holding a vertical list with a focusable row for each value in SPEEDS,
 * labelled like "1.5x". A row's click hands the listener a fresh PlayerSettings with only that
 * speed set, then dismisses the dialog. show only displays the dialog that the constructor already
 * built.
 */
package app.ui.panel;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.PlayerSettings;

/** The player's settings panel: the speeds offered, each as the settings it sets; a pick goes to the listener. */
public final class SettingPanel {
    public interface Listener {
        void onSetting(PlayerSettings record);
    }

    private static final float[] SPEEDS = {0.5f, 1f, 1.5f, 2f};
    public final Dialog dialog;
    public final LinearLayout list;

    public SettingPanel(Activity activity, Listener listener) {
        dialog = new Dialog(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (float speed : SPEEDS) {
            // Each row gets its own record, captured by that row's click lambda, so every row
            // reports its own speed.
            PlayerSettings record = new PlayerSettings();
            record.setSpeed(speed);
            TextView row = new TextView(activity);
            row.setText(speed + "x");
            row.setFocusable(true);
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(view -> {
                listener.onSetting(record);
                dialog.dismiss();
            });
            list.addView(row);
        }
        dialog.setContentView(list);
    }

    public void show() {
        dialog.show();
    }
}
