package imaging;

import com.bumptech.glide.f_2;

/** Hands a loaded image's outcome to its callback. */
public final class ImageCallback {
    public void deliver(f_2 callback) {
        callback.h();
    }
}
