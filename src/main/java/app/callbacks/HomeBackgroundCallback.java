/*
 * Shows or hides the home screen's background image, depending on whether loading its image
 * succeeds.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.HomeActivity;

import app.image.ImageLoadListener;

public final class HomeBackgroundCallback implements ImageLoadListener<Drawable> {

    public final HomeActivity activity;

    public HomeBackgroundCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFailed() {
        // GONE removes the view from the layout, so a failed load leaves no empty frame behind.
        activity.binding.backgroundImage.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onLoaded(Drawable resource) {
        // VISIBLE is set again on each success, which undoes an earlier failure.
        activity.binding.backgroundImage.setVisibility(View.VISIBLE);
    }
}
