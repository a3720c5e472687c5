package app.image;

import app.callbacks.ResultCallback;

/** Main-thread steps of the image and cache work, chosen by kind (6: the cache is cleared, the callback is done). */
public final class ImageTask implements Runnable {
    public final Object target;
    public final int kind;

    public ImageTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((ResultCallback) target).onDone();
        }
    }
}
