/*
 * Mirrors the signed-in member's favourites with the backend; both calls return at once when no
 * one is signed in. request builds a POST to the adm_url preference plus api/keep/ and the action,
 * carrying the session token. add sends one KeepRecord as form fields and ignores the reply; sync
 * reads the list into KeepRecords and hands them, with the local ones, to DispatchRunnable 14
 * before running done.
 */
package app.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.SessionManager;
import app.http.ResponseCallback;
import app.keep.KeepRecord;
import app.post.PostRequestBuilder;
import app.prefs.PreferencesUtil;
import app.util.DispatchRunnable;
import http.ApiRequest;
import network.ApiResult;

/** A member's favourites on the backend (api/keep/add, api/keep/list): each one made is sent; the ones missing here are brought back (DispatchRunnable 14). */
public final class KeepSync {
    private static ApiRequest<String> request(String action) {
        ApiRequest<String> request = new PostRequestBuilder<>(PreferencesUtil.getString2("adm_url") + "/api/keep/" + action);
        request.params.put("token", SessionManager.getToken());
        return request;
    }

    /** Sends a favourite of a signed-in user. */
    public static void add(KeepRecord record) {
        if (!SessionManager.isLoggedIn()) return;
        ApiRequest<String> request = request("add");
        // Each top-level field of the record's Gson tree becomes a string parameter; fields that
        // are null are left out of the tree, and a nested object makes getAsString throw.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(record).getAsJsonObject().entrySet()) {
            request.params.put(field.getKey(), field.getValue().getAsString());
        }
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult<String> result) {
            }

            @Override
            public void onError(ApiResult<String> result) {
            }
        });
    }

    /** Keeps the signed-in user's favourites that are missing here, then runs done on the screen. */
    public static void sync(Activity activity, Runnable done) {
        if (!SessionManager.isLoggedIn()) return;
        request("list").enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult<String> result) {
                JsonObject answer = JsonParser.parseString(result.value).getAsJsonObject();
                // Any code other than 1 ends the sync silently, so done never runs.
                if (answer.get("code").getAsInt() != 1) return;
                List<KeepRecord> remote = new ArrayList<>();
                answer.getAsJsonArray("data").forEach(item -> remote.add(new Gson().fromJson(item, KeepRecord.class)));
                // The merge and done are posted to the activity's UI thread rather than run where
                // the reply is handled.
                activity.runOnUiThread(() -> {
                    new DispatchRunnable(KeepRecord.getAll(), remote, 14).run();
                    done.run();
                });
            }

            @Override
            public void onError(ApiResult<String> result) {
            }
        });
    }
}
