package net;

import network.ApiResult;

/** Receives a request's outcome on the network thread. */
public interface ApiCallback {
    void onSuccess(ApiResult<String> result);

    void onFailure(ApiResult<String> result);
}
