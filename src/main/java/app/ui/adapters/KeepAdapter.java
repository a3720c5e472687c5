package app.ui.adapters;

import app.keep.KeepRecord;

/** The favourites; a click goes to ActionClickHandler case 3. */
public final class KeepAdapter extends RowAdapter<KeepRecord> {
    public KeepAdapter(Object listener) {
        super(listener, 3);
    }

    @Override
    protected String label(KeepRecord item) {
        return item.getVodName();
    }
}
