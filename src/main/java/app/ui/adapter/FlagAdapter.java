package app.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.widget.ItemClickListener;
import model.PlayFlag;

/** The flags of a video in a row, the current one marked; a click goes to the listener. */
public final class FlagAdapter {
    /** Told which episode of the current flag was picked. */
    public interface Listener {
        void onItem(PlayFlag.Episode item);
    }

    public final LinearLayout view;
    public final ItemClickListener listener;
    public List<PlayFlag> items;
    public PlayFlag current;
    /** The episode to select when a flag is picked. */
    public int selection;

    public FlagAdapter(LinearLayout view, ItemClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void setItems(List<PlayFlag> items) {
        this.items = items;
        view.removeAllViews();
        for (PlayFlag flag : items) {
            TextView row = new TextView(view.getContext());
            row.setText(flag.getName());
            row.setFocusable(true);
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(v -> listener.onItemClick(flag));
            view.addView(row);
        }
        update();
    }

    /** Marks the current flag. */
    public void update() {
        for (int i = 0; i < view.getChildCount(); i++) view.getChildAt(i).setActivated(items.get(i) == current);
    }
}
