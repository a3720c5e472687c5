package app.cache;

import com.ixtevex.android.tv.App;

import java.io.File;

/** The app's cache folder and its clearing. */
public final class CacheInfo {

    public static File dir() {
        return App.instance.getCacheDir();
    }

    /** Deletes everything inside dir; dir itself stays. */
    public static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clear(file);
            }
            file.delete();
        }
    }
}
