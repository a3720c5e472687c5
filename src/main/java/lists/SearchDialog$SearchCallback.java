package lists;

/** The search dialog's search result. */
public class SearchDialog$SearchCallback extends com.bumptech.glide.f_2 {
    public final SearchDialog val$dialog;

    public SearchDialog$SearchCallback(SearchDialog dialog) {
        this.val$dialog = dialog;
    }
}
