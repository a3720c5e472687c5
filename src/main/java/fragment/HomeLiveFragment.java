package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixtevex.android.tv.ui.custom.ProgressLayout;

/** The home screen in live mode: the live channels load under its progress. */
public class HomeLiveFragment extends Fragment {
    public static final class Binding {
        public final ProgressLayout progress;

        Binding(ProgressLayout progress) {
            this.progress = progress;
        }
    }

    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = new Binding(new ProgressLayout(inflater.getContext(), null));
        return binding.progress;
    }
}
