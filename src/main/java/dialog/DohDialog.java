/*
 * Shows the DoH entries held by the adapter in a RecyclerView dialog, and the adapter reports back
 * to this class through DohListener.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.DohAdapter;
import doh.DohEntry;

/** The config's DoH servers; a pick goes to the callback. */
public final class DohDialog implements DohAdapter.DohListener {
    public interface Callback {
        void setDoh(DohEntry doh);
    }

    public final Callback callback;
    /**
     * The constructor gives the adapter no entries itself, so the list shows whatever the adapter
     * already holds.
     */
    public final DohAdapter adapter = new DohAdapter(this);
    public final Dialog dialog;

    public DohDialog(Activity activity, Callback callback) {
        this.callback = callback;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(list);
    }
}
