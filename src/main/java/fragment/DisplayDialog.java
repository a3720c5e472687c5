/*
 * A DialogFragment whose view is built in code: a ProgressLayout wrapping a column, with the
 * history button above an entry list. It starts in the LOADING state. setEntries uses binding, so
 * it only works once onCreateView has run; it replaces the list with one focusable row per entry
 * and switches to CONTENT. A row click goes through ActionClickHandler with its entry, and
 * onHomeConfigClick hands an entry to HomeConfigRouter together with the host activity.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.ixtevex.android.tv.ui.custom.ProgressLayout;

import java.util.List;

import app.home.HomeConfigRouter;
import app.text3.ActionClickHandler;
import app.ui.listeners.ViewActionListener;

/** The home screen's display mode: the home config entries over the whole screen (a click is ActionClickHandler 6), with a history button (ViewActionListener's default). */
public class DisplayDialog extends DialogFragment {
    public static final class Binding {
        public final ProgressLayout progress;
        public final LinearLayout list;
        public final TextView history;

        Binding(ProgressLayout progress, LinearLayout list, TextView history) {
            this.progress = progress;
            this.list = list;
            this.history = history;
        }
    }

    /**
     * Null until onCreateView builds the views.
     */
    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView history = new TextView(inflater.getContext());
        history.setText("历史");
        history.setFocusable(true);
        history.setOnClickListener(new ViewActionListener(this, -1));
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        content.addView(history);
        content.addView(list);
        binding = new Binding(new ProgressLayout(inflater.getContext(), null), list, history);
        binding.progress.addView(content);
        // Shows progress rather than a blank screen until setEntries supplies the rows.
        binding.progress.setState(ProgressLayout.LOADING);
        return binding.progress;
    }

    /** Lists the home config entries. */
    public void setEntries(List<Adm.DataBean.HomeConfigBean> entries) {
        // Clearing first means a repeated call replaces the rows instead of appending; an empty
        // list leaves only the history button once CONTENT is shown.
        binding.list.removeAllViews();
        for (Adm.DataBean.HomeConfigBean entry : entries) {
            TextView row = new TextView(requireContext());
            row.setText(entry.getTitle());
            row.setFocusable(true);
            row.setOnClickListener(new ActionClickHandler(this, entry, 6));
            binding.list.addView(row);
        }
        binding.progress.setState(ProgressLayout.CONTENT);
    }

    public Activity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // router never gets a null activity.
        return requireActivity();
    }

    public void onHomeConfigClick(Adm.DataBean.HomeConfigBean config) {
        HomeConfigRouter.openHomeConfig(getHostActivity(), config);
    }
}
