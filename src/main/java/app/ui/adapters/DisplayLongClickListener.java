package app.ui.adapters;

import android.view.View;

import app.prefs.PreferencesUtil;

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
        boolean newValue = !(position == 0 ? com.bumptech.glide.e_2.P0() : position == 1 ? com.bumptech.glide.e_2.O0() : position == 2 ? com.bumptech.glide.e_2.M0() : position == 3 ? com.bumptech.glide.e_2.N0() : false);
        PreferencesUtil.putValue("display_time", newValue);
        PreferencesUtil.putValue("display_speed", newValue);
        PreferencesUtil.putValue("display_duration", newValue);
        PreferencesUtil.putValue("display_mini_progress", newValue);
        // Every row is covered because all four options may have changed.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        return true;
    }
}
