package bindings;

import android.view.View;

/** The controls of the video screen. */
public final class VideoBinding {
    public final View danmakuToggle;

    public VideoBinding(View danmakuToggle) {
        this.danmakuToggle = danmakuToggle;
    }
}
