package imaging;

import app.callbacks.ResultCallback;

/** Hands a loaded image's outcome to its callback. */
public final class ImageCallback {
    public void deliver(ResultCallback callback) {
        callback.onDone();
    }
}
