package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.home.ClickHandler;
import app.text3.ViewClickHandler;
import app.model.ListItemModel;
import app.player.PlayerManager;
import app.ui.adapters.ActionClickListener;
import app.ui.adapters.ItemPresenter;

/** Lists the config's live sources; a click chooses or unchooses one, a long press loads it on the screen. */
public class ChannelDialog implements ItemPresenter.Listener {
    public interface Callback {
        void setItem(ListItemModel item);
    }

    public final class Adapter {
        public final List<ListItemModel> items;
        public final LinearLayout list;

        Adapter(Activity activity, List<ListItemModel> items) {
            this.items = items;
            this.list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.size(); i++) {
                TextView row = new TextView(activity);
                row.setFocusable(true);
                row.setPadding(24, 16, 24, 16);
                // On the live screen a click loads the source and keeps the list open (ActionClickListener's item click);
                // elsewhere it chooses or unchooses the source.
                row.setOnClickListener(activity instanceof Callback ? new ActionClickListener(presenter, items.get(i), 5) : new ClickHandler(presenter, i, items.get(i)));
                // A long press loads the source on the screen (ViewClickHandler case 4).
                ViewClickHandler load = new ViewClickHandler(presenter, items.get(i), 4);
                row.setOnLongClickListener(view -> {
                    load.onClick(view);
                    return true;
                });
                list.addView(row);
                updateItem(i);
            }
        }

        public void updateItem(int position) {
            ListItemModel item = items.get(position);
            ((TextView) list.getChildAt(position)).setText(item.getName() + (item.isSelected() ? " ✓" : ""));
        }
    }

    public final ItemPresenter presenter = new ItemPresenter(this);
    public final Adapter adapter;
    public final Dialog dialog;
    public Callback callback;

    public ChannelDialog(Activity activity) {
        adapter = new Adapter(activity, PlayerManager.Holder.INSTANCE.getLives());
        dialog = new Dialog(activity);
        dialog.setContentView(adapter.list);
        if (activity instanceof Callback) callback = (Callback) activity;
    }

    @Override
    public void onItemClick(Object item) {
        if (callback != null) callback.setItem((ListItemModel) item);
    }

    public void show() {
        dialog.show();
    }
}
