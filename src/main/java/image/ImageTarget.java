/*
 * Adapts Glide's CustomTarget so that subclasses get the loaded resource without the transition,
 * and must still handle clearing.
 */
package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that hands the loaded image on as it is. */
public abstract class ImageTarget<T> extends CustomTarget<T> {
    /**
     * The single-argument hook that subclasses implement to receive the image.
     */
    public abstract void onResourceReady(T resource);

    /**
     * Final, so the transition is always dropped and only the resource goes on.
     */
    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource);
    }

    @Override
    public abstract void onLoadCleared(@Nullable Drawable placeholder);
}
