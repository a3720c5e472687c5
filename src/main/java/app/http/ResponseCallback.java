package app.http;

import net.ApiCallback;
import network.ApiResult;

/** An ApiCallback whose failure step is named onError. */
public abstract class ResponseCallback implements ApiCallback {
    public abstract void onError(ApiResult<String> result);

    @Override
    public final void onFailure(ApiResult<String> result) {
        onError(result);
    }
}
