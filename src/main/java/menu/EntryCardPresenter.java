package menu;

/** Shows menu entries as cards. */
public class EntryCardPresenter extends EntryPresenter {
    public EntryCardPresenter(Listener listener) {
        super(listener);
    }
}
