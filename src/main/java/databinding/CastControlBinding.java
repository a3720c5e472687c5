package databinding;

import android.view.View;
import android.widget.TextView;

import com.ixtevex.android.tv.ui.custom.CustomUpDownView;

/** The cast screen's controls: the action (stop), the scale text (reset size) and the scale name (cycle scale). */
public final class CastControlBinding {
    public final View root;
    public final TextView actionView;
    public final TextView scaleText;
    public final CustomUpDownView upDownView;

    public CastControlBinding(View root, TextView actionView, TextView scaleText, CustomUpDownView upDownView) {
        this.root = root;
        this.actionView = actionView;
        this.scaleText = scaleText;
        this.upDownView = upDownView;
    }
}
