package ba;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's GET helper in an obfuscated package: a(callback) fetches the url off the main thread. */
public final class a_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final String url;

    public a_2(String url) {
        this.url = url;
    }

    public void a(Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
