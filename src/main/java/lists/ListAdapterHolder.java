package lists;

import androidx.recyclerview.widget.RecyclerView;

/** A list with its adapter. */
public class ListAdapterHolder {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter adapter;

    public ListAdapterHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.adapter = recyclerView.getAdapter();
    }

    /** Redraws the list's rows. */
    public static class ScrollHelper {
        public final ListAdapterHolder holder;

        public ScrollHelper(ListAdapterHolder holder) {
            this.holder = holder;
        }

        public void refresh() {
            holder.adapter.notifyDataSetChanged();
        }
    }
}
