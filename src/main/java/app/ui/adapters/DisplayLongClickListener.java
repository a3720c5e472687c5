/*
 * Handles a long press on a display option. It reads the pressed option's current value and writes
 * the inverse to all four display keys. It then refreshes every row, so each checkbox rebinds from
 * the new settings. Returning true marks the long press as consumed.
 */
package app.ui.adapters;

import android.view.View;

import app.prefs.PreferencesUtil;
import app.prefs.Setting;

import java.util.Objects;

public final class DisplayLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final DisplayAdapter adapter;

    public DisplayLongClickListener(DisplayAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        DisplayAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        // all display options are set to the opposite of the long-pressed one
        boolean newValue = !(position == 0 ? Setting.isDisplayTime() : position == 1 ? Setting.isDisplaySpeed() : position == 2 ? Setting.isDisplayDuration() : position == 3 ? Setting.isDisplayMiniProgress() : false);
        PreferencesUtil.putValue("display_time", newValue);
        PreferencesUtil.putValue("display_speed", newValue);
        PreferencesUtil.putValue("display_duration", newValue);
        PreferencesUtil.putValue("display_mini_progress", newValue);
        // Every row is refreshed, because all four settings may have changed, not just the one
        // pressed.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        return true;
    }
}
