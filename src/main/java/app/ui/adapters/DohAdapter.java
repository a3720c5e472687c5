/*
 * Lists DoH entries, each row a single TextView showing the entry's name. The row at
 * selectedPosition is drawn activated. A tap passes the entry to ViewClickHandler type 3.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import doh.DohEntry;
import app.databinding.AdapterDohBinding;
import app.player.PlayerManager;
import app.text3.ViewClickHandler;

import com.fsttaf.viq.R;

import java.util.ArrayList;
import java.util.Objects;

public final class DohAdapter extends RecyclerView.Adapter {
    public final DohListener listener;
    /**
     * Read once when the adapter is built. The cast throws ClassCastException unless the returned
     * list is an ArrayList.
     */
    public final ArrayList items = (ArrayList) PlayerManager.Holder.INSTANCE.getDohList();
    /**
     * Defaults to 0, so the first row is activated until this changes. Rows reflect a new value
     * only after they are rebound.
     */
    public int selectedPosition;

    public interface DohListener {
    }

    public static final class DohViewHolder extends RecyclerView.ViewHolder {
        public final AdapterDohBinding binding;

        public DohViewHolder(AdapterDohBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public DohAdapter(DohListener dohListener) {
        this.listener = dohListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_doh, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The inflated root is the TextView itself, so it serves as both the binding's root and
        // its text view.
        TextView rootView = (TextView) view;
        AdapterDohBinding dohBinding = new AdapterDohBinding(rootView, rootView, 0);
        return new DohViewHolder(dohBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DohViewHolder dohHolder = (DohViewHolder) holder;
        DohEntry item = (DohEntry) this.items.get(position);
        dohHolder.binding.text.setText(item.getName());
        dohHolder.binding.text.setActivated(this.selectedPosition == position);
        dohHolder.binding.text.setOnClickListener(new ViewClickHandler(this, item, 3));
    }
}
