package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** Searches danmaku for the playing video. */
public class DanmuDialog extends Dialog {
    public static final class Binding {
        public final LinearLayout root;
        public final ProgressBar progress;
        public final LinearLayout empty;

        Binding(Activity activity) {
            root = new LinearLayout(activity);
            progress = new ProgressBar(activity);
            empty = new LinearLayout(activity);
            empty.setVisibility(View.GONE);
            root.addView(progress);
            root.addView(empty);
        }
    }

    public final Binding binding;

    public DanmuDialog(Activity activity) {
        super(activity);
        binding = new Binding(activity);
        setContentView(binding.root);
    }
}
