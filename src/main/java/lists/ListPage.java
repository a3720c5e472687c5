package lists;

import android.view.View;

/** A page of a list: its list view. */
public class ListPage {
    public static final class Binding {
        public final View recycler;

        public Binding(View recycler) {
            this.recycler = recycler;
        }
    }

    public final Binding binding;

    public ListPage(Binding binding) {
        this.binding = binding;
    }
}
