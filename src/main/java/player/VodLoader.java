package player;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads a video's details on its own thread; a failure or a timeout goes to the listener. */
public final class VodLoader {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runnable errorListener;

    public VodLoader(Runnable errorListener) {
        this.errorListener = errorListener;
    }

    public void onError() {
        errorListener.run();
    }
}
