package app.ui.adapters;

import app.model.PlayerSettings;

/** The watch records; a click goes to ActionClickHandler case 2. */
public final class HistoryAdapter extends RowAdapter<PlayerSettings> {
    public HistoryAdapter(Object listener) {
        super(listener, 2);
    }

    @Override
    protected String label(PlayerSettings item) {
        return item.getVodName();
    }
}
