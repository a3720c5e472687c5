package presenter;

import bean.PlayItem;

/** Shows play items; a click goes to the listener. */
public class PlayItemPresenter {
    public interface Listener {
        void onItemClick(PlayItem item);
    }

    public final Listener listener;

    public PlayItemPresenter(Listener listener) {
        this.listener = listener;
    }
}
