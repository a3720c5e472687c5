package app.databinding;

import android.view.View;
import android.widget.TextView;

/** The video screen's player controls: speed, text size, the parse marker and the danmaku toggle. */
public final class VideoControlBinding {
    public final TextView speed;
    public final TextView textSize;
    public final View parse;
    public final View danmakuToggle;

    public VideoControlBinding(TextView speed, TextView textSize, View parse, View danmakuToggle) {
        this.speed = speed;
        this.textSize = textSize;
        this.parse = parse;
        this.danmakuToggle = danmakuToggle;
    }
}
