package lists;

/** Loads a search result's details under the search dialog's spinner. */
public class DetailLoader {
    public final SearchDialog dialog;

    public DetailLoader(SearchDialog dialog) {
        this.dialog = dialog;
    }
}
