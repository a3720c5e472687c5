/*
 * Each time show runs, it fills a vertical list with one focusable row per stored type-0 config
 * and then shows the dialog. A row shows the config's name, or its url when the name is null, and
 * the row at adapter.selected is activated. Clicking a row closes the dialog and passes that
 * config to SettingActivity.setConfig.
 */
package dialog;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.model.SiteConfig;
import com.ixtevex.android.tv.ui.activity.SettingActivity;

/** The stored video configs; the selected one (the one in use) is marked, a pick loads it. */
public final class ListDialog {
    public static final class Adapter {
        /**
         * Index into the configs returned by SiteConfig.getAll(0), counted from 0; an index out of
         * range marks no row.
         */
        public int selected;
    }

    public final SettingActivity activity;
    public final Adapter adapter = new Adapter();
    public final Dialog dialog;
    public final LinearLayout list;

    public ListDialog(SettingActivity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(list);
    }

    public void show() {
        List<SiteConfig> configs = SiteConfig.getAll(0);
        for (int i = 0; i < configs.size(); i++) {
            SiteConfig config = configs.get(i);
            TextView row = new TextView(activity);
            row.setFocusable(true);
            row.setText(config.getName() == null ? config.getUrl() : config.getName());
            row.setActivated(i == adapter.selected);
            // Each listener captures the config of its own row, so a click always loads the config
            // that row shows.
            row.setOnClickListener(view -> {
                dialog.dismiss();
                activity.setConfig(config);
            });
            list.addView(row);
        }
        dialog.show();
    }
}
