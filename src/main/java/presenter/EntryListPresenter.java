package presenter;

import menu.EntryPresenter;

/** Shows menu entries as a list. */
public class EntryListPresenter extends EntryPresenter {
    public EntryListPresenter(Listener listener) {
        super(listener);
    }
}
