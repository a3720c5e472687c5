package presenter;

import bean.LiveAction;

/** Shows the live screen's actions; a click goes to the listener. */
public class LiveActionPresenter {
    public interface Listener {
        void onActionClick(LiveAction action);
    }

    public final Listener listener;

    public LiveActionPresenter(Listener listener) {
        this.listener = listener;
    }
}
