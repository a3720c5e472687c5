package app.bridge;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/** A fetch response as a script sees it: status, url and body text. */
public final class JsResponses {
    public static Map<String, Object> create(Object context, Object fetch, Response response) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", response.code());
        result.put("url", response.request().url().toString());
        try {
            result.put("content", response.body() == null ? "" : response.body().string());
        } catch (IOException e) {
            result.put("content", "");
        }
        return result;
    }
}
