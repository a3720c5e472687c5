package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The recent search keywords, newest first; a click searches it again. */
public final class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Callback {
        void onItemClick(String keyword);
    }

    public final Callback callback;
    public final List<String> items = new ArrayList<>();

    public KeywordAdapter(Callback callback) {
        this.callback = callback;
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
        String keyword = items.get(position);
        ((TextView) holder.itemView).setText(keyword);
        holder.itemView.setOnClickListener(view -> callback.onItemClick(keyword));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
