/*
 * Robolectric tests that drive the app's HTTP clients against a local BackendServer started once
 * for the class. They cover config loading into preferences, the login, user-info, token-check and
 * logout flow, an unreachable server, and play counts summed into encrypted weekly rankings.
 * Results arrive asynchronously, so callbacks push prefixed strings or ApiResult objects into
 * bounded queues that the tests poll. Each test first waits for the start-up config to fill
 * adm_url.
 */
package com.ixtevex.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.home.LoginClient;
import app.home.SessionManager;
import app.http.ResponseCallback;
import app.post.PostRequestBuilder;
import app.prefs.PreferencesUtil;

import backend.BackendServer;

import app.prefs.Setting;
import app.callbacks.ResultCallback;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;

import http.ApiRequest;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.ApiCallback;
import network.ApiResult;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * Capacity 4; ArrayBlockingQueue.add throws IllegalStateException when full, so stray extra
     * results would surface as an error.
     */
    private final BlockingQueue<String> results = new ArrayBlockingQueue<>(4);

    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(String result) {
            // The "i:" and "d:" prefixes let one queue tell results from errors; readers strip
            // them with substring(2).
            results.add("i:" + result);
        }

        @Override
        public void onError(String error) {
            results.add("d:" + error);
        }
    };

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    private String next() throws InterruptedException {
        HomeTest.await(() -> !results.isEmpty());
        return results.poll();
    }

    private static void awaitConfig() throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 seconds, and returns quietly on timeout so the
        // next assertion reports the failure.
        for (int i = 0; i < 100 && PreferencesUtil.getString2("adm_url").isEmpty(); i++) {
            Thread.sleep(100);
        }
    }

    /** After the start, custom_config and adm_url hold what the stand-in served. */
    @Test
    public void startLoadsConfig() throws Exception {
        awaitConfig();
        assertEquals("http://127.0.0.1:" + BackendServer.PORT, PreferencesUtil.getString2("adm_url"));
        assertTrue(new JSONObject(PreferencesUtil.getString2("custom_config")).getString("notice").contains("<br>"));
    }

    /** Login, user info, token check and logout round trips through LoginClient and SessionManager. */
    @Test
    public void loginInfoCheckLogout() throws Exception {
        awaitConfig();
        LoginClient client = new LoginClient();
        client.login("viewer|secret", callback);
        assertEquals("i:登录成功", next());
        assertTrue(SessionManager.isLoggedIn());
        // A wrong password must reach onError with the server's message.
        client.login("viewer|wrong", callback);
        assertEquals("d:密码错误", next());
        client.requestUserInfo(callback);
        AdmUser user = AdmUser.objectFromData(next().substring(2));
        assertEquals(1, user.getCode());
        assertEquals("viewer", user.getData().getUserinfo().getUsername());
        assertEquals(0, user.getData().getUserinfo().getVip());
        client.checkToken(callback);
        assertEquals(SessionManager.getToken(), AdmUser.objectFromData(next().substring(2)).getData().getUserinfo().getToken());
        client.logout(callback);
        assertEquals("i:退出成功", next());
        client.requestUserInfo(callback);
        // After logout the user-info request must come back with code 0.
        assertEquals(0, AdmUser.objectFromData(next().substring(2)).getCode());
    }

    /** With the server down the callers' error paths run. */
    @Test
    public void serverDownReachesErrorPath() throws Exception {
        awaitConfig();
        // Nothing listens on port 1, so the connection fails and the login must take its error
        // path without marking a session.
        PreferencesUtil.putValue("adm_url", "http://127.0.0.1:1");
        new LoginClient().login("viewer|secret", callback);
        assertTrue(next().startsWith("d:"));
        assertFalse(SessionManager.isLoggedIn());
    }

    /** Play counts sent as the player reports them come back summed in the encrypted rankings. */
    @Test
    public void playCountsSumIntoRankings() throws Exception {
        awaitConfig();
        String adm = PreferencesUtil.getString2("adm_url");
        BlockingQueue<ApiResult<String>> answers = new ArrayBlockingQueue<>(4);
        ResponseCallback collect = new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult<String> result) {
                answers.add(result);
            }

            @Override
            public void onError(ApiResult<String> result) {
                answers.add(result);
            }
        };
        for (String id : new String[] {"v1", "v2", "v2"}) {
            ApiRequest<String> report = new PostRequestBuilder<>(adm + "/api/ranking/addPlayCount");
            report.params.put("vod_id", id, new boolean[0]);
            report.params.put("vod_name", "name " + id, new boolean[0]);
            report.enqueue(collect);
            // Each report must answer code 1 before the next is sent, so all three counts are
            // stored before the ranking is read.
            assertEquals(1, new JSONObject(answers.poll(10, TimeUnit.SECONDS).value).getInt("code"));
        }
        new ApiRequest<String>(adm + "/api/ranking/list?type=weekly").enqueue((ApiCallback) collect);
        JSONObject response = new JSONObject(answers.poll(10, TimeUnit.SECONDS).value);
        assertEquals(1, response.getInt("status"));
        // The ranking data is encrypted; decryptPayload takes the payload with the response's
        // version, build and token fields.
        JSONObject data = new JSONObject(Setting.decryptPayload(response.getString("data"), response.getString("version"),
                response.getString("build"), response.getLong("token")));
        JSONObject first = data.getJSONArray("list").getJSONObject(0);
        // v2 was reported twice, so it must lead the list; >= allows for counts stored earlier.
        assertEquals("v2", first.getString("vod_id"));
        assertTrue(first.getInt("weekly_play_count") >= 2);
    }
}
