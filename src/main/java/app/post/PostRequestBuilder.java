package app.post;

import http.ApiRequest;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** The app's request sent as a form POST of its params. */
public class PostRequestBuilder<T> extends ApiRequest<T> {

    public PostRequestBuilder(String url) {
        super(url);
    }

    @Override
    protected Request build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.values.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
