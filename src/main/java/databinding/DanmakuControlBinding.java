package databinding;

import android.view.View;

/** The video screen's danmaku controls: the on/off toggle. */
public final class DanmakuControlBinding {
    public final View toggle;

    public DanmakuControlBinding(View toggle) {
        this.toggle = toggle;
    }
}
