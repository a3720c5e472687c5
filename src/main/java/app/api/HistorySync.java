/*
 * Fetches the signed-in account's watch records and hands them to a Callback. list posts the
 * session token to the adm_url preference plus the list path and reads a JSON reply: code must be
 * 1, else msg goes to onError; on success each element of data becomes a PlayerSettings through
 * Gson.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.home.SessionManager;
import app.http.ResponseCallback;
import app.model.PlayerSettings;
import app.post.PostRequestBuilder;
import app.prefs.PreferencesUtil;
import http.ApiRequest;
import network.ApiResult;

/** The account's watch records on the backend (api/history/list); the callback hears on the request's thread. */
public final class HistorySync {
    public interface Callback {
        void onSuccess(List<PlayerSettings> list);

        void onError(String error);
    }

    public static void list(Callback callback) {
        ApiRequest<String> request = new PostRequestBuilder<>(PreferencesUtil.getString2("adm_url") + "/api/history/list");
        request.params.put("token", SessionManager.getToken());
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult<String> result) {
                try {
                    JsonObject answer = JsonParser.parseString(result.value).getAsJsonObject();
                    // Any code other than 1 counts as a refusal, and the reply's msg is passed on
                    // as the error text.
                    if (answer.get("code").getAsInt() != 1) {
                        callback.onError(answer.get("msg").getAsString());
                        return;
                    }
                    List<PlayerSettings> records = new ArrayList<>();
                    answer.getAsJsonArray("data").forEach(item -> records.add(new Gson().fromJson(item, PlayerSettings.class)));
                    callback.onSuccess(records);
                } catch (RuntimeException e) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(ApiResult<String> result) {
                callback.onError(result.error.getMessage());
            }
        });
    }
}
