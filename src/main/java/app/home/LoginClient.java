package app.home;

import com.ixtevex.android.tv.App;

import app.http.ResponseCallback;
import app.post.PostRequestBuilder;
import app.prefs.PreferencesUtil;

import app.callbacks.ResultCallback;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;

import http.ApiRequest;
import network.ApiResult;

/**
 * The user requests to the backend at the adm_url preference. login saves the user and reports its msg; user info,
 * token check, device info and packages hand the answer on; logout reports the msg. Errors go to d(msg).
 */
public final class LoginClient {
    private static final int SAVE_USER = 0;
    private static final int ANSWER = 1;
    private static final int MESSAGE = 2;

    /** credentials: "account|password". */
    public void login(String credentials, ResultCallback callback) {
        String[] parts = credentials.split("\\|", 2);
        ApiRequest<String> request = post("user/login");
        request.params.put("account", parts[0]);
        request.params.put("password", parts.length > 1 ? parts[1] : "");
        request.enqueue(new Reply(callback, SAVE_USER));
    }

    public void requestUserInfo(ResultCallback callback) {
        withToken("user/info").enqueue(new Reply(callback, ANSWER));
    }

    public void checkToken(ResultCallback callback) {
        withToken("user/check").enqueue(new Reply(callback, ANSWER));
    }

    public void logout(ResultCallback callback) {
        withToken("user/logout").enqueue(new Reply(callback, MESSAGE));
    }

    public void requestDeviceInfo(ResultCallback callback) {
        withToken("user/device").enqueue(new Reply(callback, ANSWER));
    }

    public void requestPackages(ResultCallback callback) {
        withToken("package/list").enqueue(new Reply(callback, ANSWER));
    }

    /** Buys a package with the account's balance; the callback gets the backend's message. */
    public void purchase(int id, ResultCallback callback) {
        ApiRequest<String> request = withToken("package/buy");
        request.params.put("id", String.valueOf(id));
        request.enqueue(new Reply(callback, MESSAGE));
    }

    /** Activates a card code for this account; the callback gets the backend's answer. */
    public void activateCard(String code, ResultCallback callback) {
        ApiRequest<String> request = withToken("card/activate");
        request.params.put("code", code);
        request.enqueue(new Reply(callback, ANSWER));
    }

    private static ApiRequest<String> post(String path) {
        return new PostRequestBuilder<>(PreferencesUtil.getString2("adm_url") + "/api/" + path);
    }

    private static ApiRequest<String> withToken(String path) {
        ApiRequest<String> request = post(path);
        request.params.put("token", SessionManager.getToken());
        return request;
    }

    private static final class Reply extends ResponseCallback {
        private final ResultCallback callback;
        private final int kind;

        Reply(ResultCallback callback, int kind) {
            this.callback = callback;
            this.kind = kind;
        }

        /** The answer reaches the callback on the main thread. */
        @Override
        public void onSuccess(ApiResult<String> result) {
            App.runOnMainThread(() -> deliver(result));
        }

        private void deliver(ApiResult<String> result) {
            if (kind == ANSWER) {
                callback.onResult(result.value);
                return;
            }
            AdmUser answer = AdmUser.objectFromData(result.value);
            if (answer == null || answer.getCode() != 1) {
                callback.onError(answer == null ? result.value : answer.getMsg());
                return;
            }
            if (kind == SAVE_USER) {
                SessionManager.saveUser(answer);
            }
            callback.onResult(answer.getMsg());
        }

        @Override
        public void onError(ApiResult<String> result) {
            App.runOnMainThread(() -> callback.onError(result.error.getMessage()));
        }
    }
}
