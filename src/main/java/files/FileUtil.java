package files;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtil {
    public static int mode = 0;

    /** Reads the whole stream as UTF-8 and closes it. */
    public static String readText(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** The text of a file:// url or a plain path. */
    public static String read(String source) throws IOException {
        String path = source.startsWith("file://") ? source.substring(7) : source.startsWith("file:") ? source.substring(5) : source;
        return readText(new java.io.FileInputStream(path));
    }

    /** The app's folder in the shared storage (TV), served by the push server at /file/TV/. */
    public static File getRootDir() {
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "TV");
        dir.mkdirs();
        return dir;
    }

    /** The stored wallpaper of the given slot. */
    public static File getWallFile(int slot) {
        return new File(com.ixtevex.android.tv.App.instance.getFilesDir(), "wallpaper_" + slot);
    }

    /** Flags of the file helpers (none set). */
    public static int flags;

    /** The app's cache folder. */
    public static File cacheDir() {
        return com.ixtevex.android.tv.App.instance.getCacheDir();
    }

    /** Gives the view the focus. */
    public static void focusView(android.view.View view) {
        if (view != null) view.requestFocus();
    }
}
