package loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import files.FileUtil;
import http.HttpClients;

/** Fetches a live source's api (its script or package) into the cache, once per host; current is the api in use. */
public final class ResourceLoader {
    public final int kind;
    public String current;

    public ResourceLoader(int kind) {
        this.kind = kind;
    }

    public void load(String host, String api) {
        if (api == null || api.isEmpty()) return;
        File file = new File(FileUtil.cacheDir(), "api_" + host.replaceAll("[^A-Za-z0-9.]", "_"));
        if (file.exists()) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(HttpClients.fetch(api).getBytes());
        } catch (IOException e) {
            file.delete();
        }
    }
}
