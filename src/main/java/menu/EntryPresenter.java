package menu;

import bean.MenuEntry;

/** Shows menu entries; a click goes to the listener. */
public class EntryPresenter {
    public interface Listener {
        void onItemClick(MenuEntry entry);
    }

    public final Listener listener;

    public EntryPresenter(Listener listener) {
        this.listener = listener;
    }
}
