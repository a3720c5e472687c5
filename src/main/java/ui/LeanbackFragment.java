package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

/** A fragment that shows one vertical grid. */
public class LeanbackFragment extends Fragment {
    public static final class Binding {
        public final VerticalGridView gridView;

        Binding(VerticalGridView gridView) {
            this.gridView = gridView;
        }
    }

    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = new Binding(new VerticalGridView(inflater.getContext()));
        return binding.gridView;
    }
}
