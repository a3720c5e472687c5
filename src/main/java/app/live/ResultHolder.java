package app.live;

import livedata.LiveValue;

/** Where a result is posted from another thread (a crawl's video, a script's callback value); observers see it. */
public class ResultHolder<T> extends LiveValue<T> {
    public void set(T value) {
        post(value);
    }
}
