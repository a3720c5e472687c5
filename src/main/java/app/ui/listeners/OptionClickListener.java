/*
 * Handles a click on one row of a RecyclerView adapter, with the row position and a branch kind
 * fixed when the listener is bound. Kind 0 passes the entry of e at that position to b unless it
 * matches f, then dismisses k. Any other kind flips one of four display preferences and rebinds
 * every row, so each row shows the stored value.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferencesUtil;
import app.prefs.Setting;
import app.ui.adapters.DisplayAdapter;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * The first int is the row position and the second is the kind, the reverse of the field
     * order.
     */
    public OptionClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.owner = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.media3.ui.b_2.d_2 selectionAdapter = (androidx.media3.ui.b_2.d_2) this.owner;
                int i = this.position;
                // Clicking the position equal to f skips b. k is dismissed in both cases.
                if (i != selectionAdapter.f) {
                    androidx.media3.ui.b_2.b(selectionAdapter.this$0, selectionAdapter.e[i]);
                }
                selectionAdapter.this$0.k.dismiss();
                return;
            default:
                // Toggles the display option at this position, then refreshes all rows.
                DisplayAdapter displayAdapter = (DisplayAdapter) this.owner;
                int i2 = this.position;
                // Each branch reads the current setting and writes its negation. For example,
                // position 1 with speed shown writes display_speed false. Positions past 3 write
                // nothing but still refresh.
                if (i2 == 0) {
                    PreferencesUtil.putValue("display_time", !Setting.isDisplayTime());
                } else if (i2 == 1) {
                    PreferencesUtil.putValue("display_speed", !Setting.isDisplaySpeed());
                } else if (i2 == 2) {
                    PreferencesUtil.putValue("display_duration", !Setting.isDisplayDuration());
                } else if (i2 == 3) {
                    PreferencesUtil.putValue("display_mini_progress", !Setting.isDisplayMiniProgress());
                }
                // Rebinds every row from 0 to getItemCount, not only the clicked one.
                displayAdapter.notifyItemRangeChanged(0, displayAdapter.getItemCount());
                return;
        }
    }
}
