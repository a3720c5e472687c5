/*
 * Clickable text span for a tag in VideoActivity. A click opens VodActivity with the activity's
 * currently playing id and the VodItem this span was built with.
 */
package app.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.ixtevex.android.tv.ui.activity.VodActivity;

import model.VodItem;

public final class VideoTagSpan extends ClickableSpan {

    public final VodItem vodItem;
    public final VideoActivity activity;

    public VideoTagSpan(VideoActivity activity, VodItem vodItem) {
        this.activity = activity;
        this.vodItem = vodItem;
    }

    @Override
    public final void onClick(View widget) {
        VodActivity.start(activity, activity.getPlayingId(), vodItem);
    }
}
