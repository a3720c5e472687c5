package app.ui.adapters;

import android.content.Context;

import bean.RankingItem;

/** One ranking list: position, name and play count; a click goes to ActionClickHandler case 5. */
public final class RankingAdapter extends RowAdapter<RankingItem> {
    public final Context context;

    public RankingAdapter(Context context) {
        super(context, 5);
        this.context = context;
    }

    @Override
    protected String label(RankingItem item) {
        return item.ranking + ". " + item.vodName + "  " + item.playCount;
    }
}
