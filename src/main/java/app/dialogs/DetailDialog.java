/*
 * Lists the config's sites as rows of three clickable cells, one per SelectionPresenter column 0,
 * 1 and 2; all three columns share the same site list. The constructor only makes the empty
 * dialog, so init must run before show to fill it. Running init again appends a second set of
 * rows.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.home.ClickHandler;
import app.model.ItemModel;
import app.player.PlayerManager;
import app.ui.adapters.SelectionPresenter;

/** Lists the config's sites: pick one, or mark each as searched and offered for a quick switch. */
public class DetailDialog {
    public interface Listener {
        void onItemSelected(ItemModel item);
    }

    public final Activity activity;
    public final Dialog dialog;
    public final LinearLayout list;
    public Listener listener;

    public DetailDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(list);
        // If the activity does not implement Listener, listener stays null.
        if (activity instanceof Listener) listener = (Listener) activity;
    }

    /** One row a site: its name, then the two flags. */
    public void init() {
        List<ItemModel> sites = PlayerManager.Holder.INSTANCE.getSites();
        // The column index tells each presenter which label to give and which flag a click acts
        // on.
        SelectionPresenter[] columns = {new SelectionPresenter(this, 0, sites), new SelectionPresenter(this, 1, sites), new SelectionPresenter(this, 2, sites)};
        for (int i = 0; i < sites.size(); i++) {
            LinearLayout row = new LinearLayout(activity);
            for (SelectionPresenter column : columns) {
                TextView cell = new TextView(activity);
                cell.setFocusable(true);
                cell.setPadding(24, 16, 24, 16);
                cell.setText(column.label(sites.get(i)));
                // Each click handler gets the column, the site, the site's row index and case code
                // 2.
                cell.setOnClickListener(new ClickHandler(column, sites.get(i), i, 2));
                // Cells are added in site order, so cell i of a column belongs to site i.
                column.rows.add(cell);
                row.addView(cell);
            }
            list.addView(row);
        }
    }

    public void show() {
        dialog.show();
    }
}
