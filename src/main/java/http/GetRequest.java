package http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's GET helper: enqueue(callback) fetches the url off the main thread. */
public final class GetRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public void enqueue(Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
