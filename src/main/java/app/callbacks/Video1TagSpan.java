/*
 * Clickable text span for a tag in Video1Activity. A click opens VodActivity with the currently
 * playing id and the VodItem this span was built with.
 */
package app.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.Video1Activity;
import com.ixtevex.android.tv.ui.activity.VodActivity;

import model.VodItem;

public final class Video1TagSpan extends ClickableSpan {

    public final VodItem vodItem;
    public final Video1Activity activity;

    public Video1TagSpan(Video1Activity activity, VodItem vodItem) {
        this.activity = activity;
        this.vodItem = vodItem;
    }

    @Override
    public final void onClick(View widget) {
        VodActivity.start(activity, activity.getPlayingId(), vodItem);
    }

}
