package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import com.fsttaf.viq.R;

/** A fragment that shows one vertical grid; the up key leaves it from its first row. */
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
        binding = new Binding((VerticalGridView) inflater.inflate(R.layout.fragment_grid, container, false));
        return binding.gridView;
    }
}
