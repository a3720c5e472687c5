package http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ApiCallback;
import network.ApiResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/** The app's one request: a GET of url with params as its query (app.post.PostRequestBuilder sends a form POST), on HttpClients. */
public class ApiRequest<T> {
    public final String url;
    public final Params params = new Params();

    public ApiRequest(String url) {
        this.url = url;
    }

    protected Request build() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.values.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).build();
    }

    /** Sends the request; an HTTP error status counts as a failure. A bad url fails at once. */
    public void enqueue(ApiCallback callback) {
        Request request;
        try {
            request = build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(ApiResult.failure(e));
            return;
        }
        HttpClients.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(ApiResult.failure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        callback.onSuccess(ApiResult.success(body));
                    } else {
                        callback.onFailure(ApiResult.failure(new IOException("HTTP " + r.code())));
                    }
                }
            }
        });
    }

    /** The request's parameters in the order they were put. */
    public static final class Params {
        public final Map<String, String> values = new LinkedHashMap<>();

        public void put(String key, String value, boolean... replace) {
            values.put(key, value == null ? "" : value);
        }
    }
}
