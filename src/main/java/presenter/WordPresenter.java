package presenter;

/** Shows search words; a click goes to the listener. */
public class WordPresenter {
    public interface Listener {
        void onItemClick(String word);
    }

    public final Listener listener;

    public WordPresenter(Listener listener) {
        this.listener = listener;
    }
}
