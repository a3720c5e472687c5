package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.text3.ActionClickHandler;

/** A list of one-line rows; a click goes to ActionClickHandler with the row's item and this adapter's kind. */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object listener;
    public final List<T> items = new ArrayList<>();
    public boolean deleteMode;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setFocusable(true);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(label(item));
        holder.itemView.setOnClickListener(new ActionClickHandler(this, item, kind));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
