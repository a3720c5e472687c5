/*
 * Shows the home row of watch records and lets the user play or delete them. onResume registers
 * the fragment as the home's record adapter, empties the list and reads the records on a
 * background thread. The result comes back on the main thread and reaches addAll. show rebuilds
 * every row from items each time it runs. The delete mode in historyPresenter decides what a row's
 * click does, so each toggle and each delete redraws the list.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.RecordsCallback;
import app.model.PlayerSettings;
import app.player.PlayerManager;
import app.text3.ActionClickHandler;
import app.ui.adapters.ActionClickListener;
import app.util.DispatchRunnable;
import presenter.HistoryPresenter;
import presenter.RecordPresenter;

/**
 * The home row of watch records, loaded each time the home comes to the front (DispatchRunnable 18 through the home's
 * recordAdapter); a pick plays it (RecordPresenter: ActionClickListener 4); the last entry switches delete mode, where a
 * pick deletes it (HistoryPresenter: ActionClickHandler 12).
 */
public class RecordFragment extends Fragment implements HistoryPresenter.Listener {
    /**
     * Both presenters hold this fragment as their listener and call back into onItemClick and
     * onItemDelete.
     */
    public final HistoryPresenter historyPresenter = new HistoryPresenter(this);
    public final RecordPresenter recordPresenter = new RecordPresenter(this);
    /**
     * The records currently shown. The list is refilled on every resume.
     */
    public final List<PlayerSettings> items = new ArrayList<>();
    /**
     * Set in onCreateView; show must not run before it.
     */
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return list = new LinearLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity home = (HomeActivity) requireActivity();
        home.recordAdapter = this;
        // Clears the records before the reload, because addAll appends; otherwise every return to
        // the home would repeat the records.
        items.clear();
        RecordsCallback callback = new RecordsCallback(home);
        // PlayerSettings.getAll runs off the main thread. Its records are then dispatched on the
        // main thread through case 18 with the callback.
        App.runInBackground(() -> App.runOnMainThread(new DispatchRunnable(callback, PlayerSettings.getAll(PlayerManager.getCid()), 18)));
    }

    /**
     * Appends rather than replaces; onResume's clear is what keeps the list from growing.
     */
    public void addAll(List<PlayerSettings> records) {
        items.addAll(records);
        show();
    }

    /** One entry a record, then the delete switch when there are records. */
    public void show() {
        // Rebuilds everything, so each row gets the listener that matches the current mode.
        list.removeAllViews();
        for (PlayerSettings record : items) {
            TextView row = ((HomeActivity) requireActivity()).addEntry(list, record.getVodName());
            // The click handler is fixed when the row is made. This is why toggling the mode has
            // to call show again.
            row.setOnClickListener(historyPresenter.deleteMode ? new ActionClickHandler(historyPresenter, record, 12) : new ActionClickListener(recordPresenter, record, 4));
        }
        // With no records there is nothing to delete, so no switch row is added.
        if (items.isEmpty()) return;
        ((HomeActivity) requireActivity()).addEntry(list, historyPresenter.deleteMode ? "完成" : "删除").setOnClickListener(view -> {
            // Flips the mode and redraws, turning every row between play and delete. The label
            // changes between "完成" (done) and "删除" (delete).
            historyPresenter.deleteMode = !historyPresenter.deleteMode;
            show();
        });
    }

    public void onRecordClick(PlayerSettings record) {
        // Opens the record's video on its site with its name and picture.
        VideoActivity.start(requireActivity(), record.getSiteKey(), record.getVodId(), record.getVodName(), record.getVodPic());
    }

    @Override
    public void onItemClick(PlayerSettings record) {
        onRecordClick(record);
    }

    @Override
    public void onItemDelete(PlayerSettings record) {
        // Deletes the stored record first, then drops it from the list and redraws the remaining
        // rows.
        record.delete();
        items.remove(record);
        show();
    }
}
