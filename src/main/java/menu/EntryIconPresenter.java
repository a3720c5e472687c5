package menu;

/** Shows menu entries as icons. */
public class EntryIconPresenter extends EntryPresenter {
    public EntryIconPresenter(Listener listener) {
        super(listener);
    }
}
