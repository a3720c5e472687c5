/*
 * Image-load target that supplies artwork for Video1Activity. A loaded drawable becomes the
 * default artwork on both player views and may also fill the poster. A failed load sets the error
 * drawable as artwork, then clears and re-shows the artwork. The ready and failed paths both end
 * with updateUi.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

import image.ImageTarget;
import app.prefs.Setting;

public final class Video1ArtworkCallback extends ImageTarget<Drawable> {

    public final Video1Activity activity;

    public Video1ArtworkCallback(Video1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable 資源) {
        activity.getPlayerView().setDefaultArtwork(資源);
        activity.binding.playerView.setDefaultArtwork(資源);
        // The poster is shown only when Setting.getPoster() is non-zero and the poster isn't already visible.
        if (Setting.getPoster() != 0 && !activity.isViewShown(activity.binding.poster.poster)) {
            activity.binding.poster.poster.setVisibility(View.VISIBLE);
            activity.binding.poster.poster.setImageDrawable(資源);
        }
        activity.updateUi();
    }

    @Override
    public final void onLoadCleared(Drawable 移除資源) {
    }

    @Override
    public final void onLoadFailed(Drawable 錯誤資源) {
        activity.getPlayerView().setDefaultArtwork(錯誤資源);
        activity.binding.playerView.setDefaultArtwork(錯誤資源);
        // clearArtwork runs before showArtwork, after the error drawable has already been set as
        // default artwork.
        activity.clearArtwork();
        activity.showArtwork();
        activity.updateUi();
    }
}
