package presenter;

/** Shows search results; a click goes to the search screen. */
public class SearchItemPresenter {
    public final Object listener;

    public SearchItemPresenter(Object listener) {
        this.listener = listener;
    }
}
