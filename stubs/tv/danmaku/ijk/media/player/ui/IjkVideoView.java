// Stand-in: the ijk player's video view (the ijk player is not served), a plain view that keeps its source and plays nothing.
package tv.danmaku.ijk.media.player.ui;

import android.content.Context;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.MediaSource;

public class IjkVideoView extends FrameLayout {
    public MediaSource source;

    public IjkVideoView(Context context) {
        super(context);
    }

    public void setMediaSource(MediaSource source) {
        this.source = source;
    }

    public long getCurrentPosition() {
        return 0;
    }
}
