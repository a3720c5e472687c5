package config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.ixtevex.android.tv.App;

import app.model.SiteConfig;
import files.FileUtil;
import http.HttpClients;
import okhttp3.Request;
import okhttp3.Response;
import utils.Notifier;

/** The wallpaper: its file, the config it comes from, and the listeners told when it changes. */
public final class WallConfig {
    private static final WallConfig INSTANCE = new WallConfig();
    /** The wallpaper slot in use. */
    public static int slot;
    public final Notifier listener = new Notifier();
    private File file;

    public static WallConfig get() {
        return INSTANCE;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /** Fetches a wallpaper config into the wall file off the main thread, then tells the listeners. */
    public static void fetch(SiteConfig config) {
        App.runInBackground(() -> {
            INSTANCE.setFile(FileUtil.getWallFile(0));
            INSTANCE.load(config);
            INSTANCE.listener.notifyChanged();
        });
    }

    /** Downloads the wallpaper the config names into the file (off the main thread); a failed download leaves no file. */
    public void load(SiteConfig config) {
        if (config == null || !config.isValid()) return;
        try (Response response = HttpClients.client().newCall(new Request.Builder().url(config.getUrl()).build()).execute();
             InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            config.save();
        } catch (Exception e) {
            file.delete();
            e.printStackTrace();
        }
    }

    public static void refresh(int wallSlot) {
        slot = wallSlot;
    }
}
