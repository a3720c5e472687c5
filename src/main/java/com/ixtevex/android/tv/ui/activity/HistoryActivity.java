/*
 * initViews first fills the adapter from the local records of the current config id
 * (PlayerManager.getCid) and runs HistoryRefresher case 0. It then asks HistorySync for the
 * account's list, whose answer arrives through HistoryCallback. Binding builds the layout in code,
 * with the delete icon above a vertical RecyclerView. The loaded and allowPlay flags are public so
 * the callbacks can set them; loaded is volatile, so a write from one thread is seen by reads on
 * another.
 */
package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fsttaf.viq.R;

import app.api.HistorySync;
import app.callbacks.HistoryCallback;
import app.callbacks.HistoryRefresher;
import app.model.PlayerSettings;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import app.text3.DialogClickHandler;
import app.ui.adapters.HistoryAdapter;
import base.BaseActivity;

/** The watch history of the site config in use, then the account's cloud records; the delete icon switches delete mode, a long press on it clears the history. */
public class HistoryActivity extends BaseActivity {
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final ImageView delete;
        public final RecyclerView recycler;

        Binding(Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            delete = new ImageView(activity);
            delete.setImageResource(android.R.drawable.ic_delete);
            recycler = new RecyclerView(activity);
            recycler.setLayoutManager(new LinearLayoutManager(activity));
            root.addView(delete);
            root.addView(recycler);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public Binding binding;
    public HistoryAdapter adapter;
    public volatile boolean loaded;
    public boolean allowPlay;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        // The binding is kept in the field because initViews reads its views.
        return binding = new Binding(this);
    }

    @Override
    public void initViews() {
        adapter = new HistoryAdapter(this);
        binding.recycler.setAdapter(adapter);
        // The local history is shown before the cloud request, so the list is not empty while that
        // request runs.
        adapter.addAll(PlayerSettings.getAll(PlayerManager.getCid()));
        new HistoryRefresher(this, 0).run();
        binding.delete.setOnClickListener(view -> adapter.setDeleteMode(!adapter.deleteMode));
        // A long press offers to clear the whole history (DialogClickHandler case 1).
        binding.delete.setOnLongClickListener(view -> {
            // A null listener on the negative button makes it just close the dialog.
            new AlertDialog.Builder(this).setTitle(R.string.history_clear).setNegativeButton(R.string.dialog_negative, null)
                    .setPositiveButton(R.string.dialog_positive, new DialogClickHandler(this, 1)).show();
            // Returning true consumes the long press, so the click that toggles delete mode does
            // not fire as well.
            return true;
        });
        HistorySync.list(new HistoryCallback(this));
    }
}
