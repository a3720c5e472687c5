package app.ui.adapters;

import android.widget.TextView;

/** The recent search keywords, newest first; a click searches it again. */
public final class KeywordAdapter extends TextRowAdapter<String> {
    public interface Callback {
        void onItemClick(String keyword);
    }

    public final Callback callback;

    public KeywordAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void bind(TextView row, String keyword, int position) {
        row.setText(keyword);
        row.setOnClickListener(view -> callback.onItemClick(keyword));
    }
}
