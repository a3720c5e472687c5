/*
 * Lists the stored configs of one type in a RecyclerView dialog, and the adapter reports deletes
 * and option clicks back here. Both onDelete and onConfigOptionClick remove the config from
 * storage and from the visible list.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SiteConfig;
import app.ui.adapters.ConfigAdapter;

/** The stored configs of a type: a pick goes to the callback, a delete removes the config. */
public final class ConfigDialog implements ConfigAdapter.ConfigListener {
    public interface Callback {
        void setConfig(SiteConfig config);
    }

    public final Callback callback;
    public final ConfigAdapter adapter = new ConfigAdapter(this);
    public final Dialog dialog;

    public ConfigDialog(Activity activity, Callback callback, int type) {
        this.callback = callback;
        // Loaded once when the dialog is built, so configs stored later do not appear until a new
        // dialog is made.
        adapter.items = SiteConfig.getAll(type);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(list);
    }

    public void onDelete(SiteConfig config) {
        config.delete();
        // The index is looked up before removing, so the adapter can be told exactly which row
        // disappeared and update just that row.
        int index = adapter.items.indexOf(config);
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
    }

    public void onConfigOptionClick(SiteConfig config) {
        onDelete(config);
    }
}
