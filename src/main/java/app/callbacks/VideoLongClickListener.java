/*
 * A long-press handler for VideoActivity. Mode 0 resets the playback speed, shows the returned
 * label and stores the new speed in the history record. Any other mode clears the opening mark to
 * 0. Both return true, so the press is consumed.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.VideoActivity;


public final class VideoLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final VideoActivity activity;

    public VideoLongClickListener(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoActivity video;
        switch (this.mode) {
            case 0:
                video = this.activity;
                video.binding.control.speed.setText(video.players.resetSpeed());
                video.history.setSpeed(video.players.getSpeed());
                return true;
            default:
                video = this.activity;
                video.setOpening(0L);
                return true;
        }
    }
}
