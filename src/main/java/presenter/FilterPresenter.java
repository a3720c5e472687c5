package presenter;

/** Shows the values of one filter key; a click goes to the listener. */
public class FilterPresenter {
    public final Object listener;
    public final String key;

    public FilterPresenter(Object listener, String key) {
        this.listener = listener;
        this.key = key;
    }
}
