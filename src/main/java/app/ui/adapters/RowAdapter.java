/*
 * Extends TextRowAdapter so that each row's text comes from the subclass's label and each click
 * builds an ActionClickHandler from this adapter, the item and the kind fixed at construction.
 * setItems clears the shared items list and then delegates to addAll, and every change calls
 * notifyDataSetChanged so all rows rebind.
 */
package app.ui.adapters;

import android.widget.TextView;

import java.util.List;

import app.text3.ActionClickHandler;

/** A list of one-line rows; a click goes to ActionClickHandler with the row's item and this adapter's kind. */
public abstract class RowAdapter<T> extends TextRowAdapter<T> {
    public final Object listener;
    public boolean deleteMode;
    /**
     * Fixed per subclass, for example 2 for HistoryAdapter and 5 for RankingAdapter, and passed
     * unchanged to every click handler.
     */
    private final int kind;

    protected RowAdapter(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    protected abstract String label(T item);

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        items.clear();
        addAll(list);
    }

    @Override
    protected void bind(TextView row, T item, int position) {
        row.setText(label(item));
        row.setOnClickListener(new ActionClickHandler(this, item, kind));
    }
}
