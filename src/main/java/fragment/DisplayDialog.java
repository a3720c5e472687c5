package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.ixtevex.android.tv.ui.custom.ProgressLayout;

import app.home.HomeConfigRouter;

/** The home screen's display mode: the home config entries over the whole screen. */
public class DisplayDialog extends DialogFragment {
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

    public Activity getHostActivity() {
        return requireActivity();
    }

    public void onHomeConfigClick(Adm.DataBean.HomeConfigBean config) {
        HomeConfigRouter.openHomeConfig(getHostActivity(), config);
    }
}
