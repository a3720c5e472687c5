package callbacks;

/** The filter row of a category: its owner fragment and the adapter of its values. */
public final class FilterClickListener {
    public final Object owner;
    public final Object adapter;

    public FilterClickListener(Object owner, Object adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }
}
