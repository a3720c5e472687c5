package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.prefs.PreferencesUtil;
import app.prefs.Setting;
import app.ui.adapters.ActionClickListener;
import app.ui.listeners.DialogActionListener;
import download.DownloadTask;

/**
 * Picks one option of the given type (1: the language, which App applies at each start): a choice list (DownloadTask)
 * whose pick (ActionClickListener 2) is stored and marked, and whose button closes it (DialogActionListener's default).
 */
public final class OptionDialog implements DownloadTask.Listener {
    /** Told which option was picked. */
    public static final class OptionAdapter {
        public interface Listener {
        }
    }

    public final Activity activity;
    public final Dialog dialog;
    public final LinearLayout list;
    public final DownloadTask choices = new DownloadTask(this);
    public int type;

    public OptionDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(list);
    }

    /** One row an option, the chosen one marked, then the close button. */
    public void show() {
        list.removeAllViews();
        String[] names = activity.getResources().getStringArray(R.array.language_options);
        for (int i = 0; i < names.length; i++) {
            DownloadTask.Holder holder = new DownloadTask.Holder();
            holder.item = new DownloadTask.Item();
            holder.item.value = i;
            addRow(names[i]).setOnClickListener(new ActionClickListener(choices, holder, 2));
            list.getChildAt(i).setActivated(i == Setting.getLanguage());
        }
        addRow(activity.getString(R.string.dialog_confirm)).setOnClickListener(new DialogActionListener(choices, -1));
        dialog.show();
    }

    private TextView addRow(String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setFocusable(true);
        row.setPadding(24, 16, 24, 16);
        list.addView(row);
        return row;
    }

    /** The picked language is stored, applied and marked. */
    @Override
    public void onItemSelected(Object value) {
        PreferencesUtil.putValue("language", (Integer) value);
        Setting.applyLanguage(activity.getResources(), (Integer) value);
        for (int i = 0; i < list.getChildCount() - 1; i++) list.getChildAt(i).setActivated(i == (Integer) value);
    }

    @Override
    public void handleClick() {
        dialog.dismiss();
    }
}
