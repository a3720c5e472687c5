package presenter;

import app.model.PlayerSettings;

/** Shows watch records; a click plays one, or deletes it in delete mode. */
public class HistoryPresenter {
    public interface Listener {
        void onItemClick(PlayerSettings record);

        void onItemDelete(PlayerSettings record);
    }

    public final Listener listener;
    public boolean deleteMode;

    public HistoryPresenter(Listener listener) {
        this.listener = listener;
    }
}
