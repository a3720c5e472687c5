package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.HomeActivity;

/** The home screen's content: the progress around the home config entries. It is the screen's content once its view exists. */
public class HomeFragment extends Fragment {
    public HomeActivity.Content binding;
    public boolean ready;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        binding = new HomeActivity.Content(view);
        ((HomeActivity) requireActivity()).getBinding().content = binding;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        ready = true;
    }
}
