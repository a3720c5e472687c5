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

    /** A list whose current row moves: the old and the new row are redrawn. */
    public static class ItemHolder {
        public final ListAdapterHolder holder;
        public int current;

        public ItemHolder(ListAdapterHolder holder) {
            this.holder = holder;
        }

        public void refreshItem(int position) {
            holder.adapter.notifyItemChanged(position);
        }
    }

    public static class ViewHolder extends ItemHolder {
        public ViewHolder(ListAdapterHolder holder) {
            super(holder);
        }
    }
}
