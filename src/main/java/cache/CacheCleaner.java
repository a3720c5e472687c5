package cache;

import app.callbacks.ResultCallback;
import com.ixtevex.android.tv.App;

import java.io.File;

import files.FileUtil;

/** Empties the cache folder off the main thread, then tells the callback on the main thread. */
public final class CacheCleaner {
    public static final class Holder {
        public static final CacheCleaner INSTANCE = new CacheCleaner();
    }

    public void clear(ResultCallback callback) {
        App.runInBackground(() -> {
            File[] children = FileUtil.cacheDir().listFiles();
            if (children != null) for (File child : children) delete(child);
            App.runOnMainThread(callback::onDone);
        });
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
