/*
 * Pairs a RecyclerView with the position of the row to scroll to. Both are immutable once built.
 */
package lists;

import androidx.recyclerview.widget.RecyclerView;

/** A list and the row to scroll to. */
public class ScrollTarget {
    /**
     * Wraps the list that is to scroll.
     */
    public static final class Binding {
        public final RecyclerView recycler;

        public Binding(RecyclerView recycler) {
            this.recycler = recycler;
        }
    }

    /**
     * Wraps the row position the scroll targets.
     */
    public static final class Item {
        public final int position;

        public Item(int position) {
            this.position = position;
        }
    }

    public final Binding binding;
    public final Item item;

    public ScrollTarget(Binding binding, Item item) {
        this.binding = binding;
        this.item = item;
    }
}
