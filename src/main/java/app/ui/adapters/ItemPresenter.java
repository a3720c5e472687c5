package app.ui.adapters;

/** Shows the rows of a list; a click on a row goes to the listener. */
public final class ItemPresenter {
    public interface Listener {
        void onItemClick(Object item);
    }

    public final Listener listener;

    public ItemPresenter(Listener listener) {
        this.listener = listener;
    }
}
