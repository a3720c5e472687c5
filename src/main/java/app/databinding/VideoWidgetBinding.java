package app.databinding;

import android.widget.TextView;

/** The video screen's player widget: the title over the picture. */
public final class VideoWidgetBinding {
    public final TextView title;

    public VideoWidgetBinding(TextView title) {
        this.title = title;
    }
}
