package playback;

import android.util.Log;

import java.util.List;

import app.ui.adapters.RankingAdapter;

/** Hands a loaded list to its adapter on the main thread; kind 5 is a ranking list of the given type. */
public final class ListDispatchRunnable implements Runnable {
    public final Object adapter;
    public final List list;
    public final String type;
    public final int kind;

    public ListDispatchRunnable(Object adapter, List list, String type, int kind) {
        this.adapter = adapter;
        this.list = list;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A list missing from the layout has no adapter.
        if (adapter == null) return;
        Log.d("RankingActivity", type + ": " + list.size());
        ((RankingAdapter) adapter).setItems(list);
    }
}
