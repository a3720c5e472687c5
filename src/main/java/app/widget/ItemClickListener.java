package app.widget;

/** Told which item of a list was clicked. */
public interface ItemClickListener {
    void onItemClick(Object item);
}
