package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtevex.android.tv.App;

/** The synopsis of the home entry that has the focus. */
public class SynopsisFragment extends Fragment {
    public TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        text = new TextView(inflater.getContext());
        return text;
    }

    /** Shows the synopsis (from any thread). */
    public void setSynopsis(String synopsis) {
        App.runOnMainThread(() -> {
            if (text != null) text.setText(synopsis);
        });
    }
}
