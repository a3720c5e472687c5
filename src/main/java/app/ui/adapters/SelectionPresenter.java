package app.ui.adapters;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;

/** One column of the site list: 0 picks the site, 1 marks it searched, 2 marks it offered for a quick switch. */
public final class SelectionPresenter {
    public final Object host;
    public final int mode;
    public final List<ItemModel> items;
    public final List<TextView> rows = new ArrayList<>();

    public SelectionPresenter(Object host, int mode, List<ItemModel> items) {
        this.host = host;
        this.mode = mode;
        this.items = items;
    }

    public String label(ItemModel item) {
        boolean on = mode == 1 ? item.isPrimary() : item.isSecondary();
        return mode == 0 ? item.getName() : (mode == 1 ? "搜索" : "切换") + (on ? " ✓" : " ✗");
    }

    public void updateItem(int position) {
        rows.get(position).setText(label(items.get(position)));
    }
}
