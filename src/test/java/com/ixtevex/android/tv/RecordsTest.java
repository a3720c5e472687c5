/*
 * Tests the watch history, with its cloud records, and the favourites against the local backend.
 * The `post` helper sends a form to a backend path and returns the body text, closing the
 * response. Clicks on list entries are driven through `ActionClickHandler` on the adapter's own
 * items. Favourite and history keys take the form `site@@@vodId`, so `demo@@@104` opens the video
 * id `104`.
 */
package com.ixtevex.android.tv;

import static android.os.Looper.getMainLooper;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.HistoryActivity;
import com.ixtevex.android.tv.ui.activity.KeepActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.SessionManager;
import app.keep.KeepRecord;
import app.model.PlayerSettings;
import app.model.SiteConfig;
import http.HttpClients;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** The watch history (with the cloud records) and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    /** A guest's cloud records are refused by the backend; the history stays as it was. */
    @Test
    public void historyAsksTheCloud() throws Exception {
        startHome();
        // Built without an intent after the home has started, so a guest session is in place.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        await(() -> history.loaded);
        // Runs the main-thread tasks left after loading, so the failure toast is recorded before
        // it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("获取云端记录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.adapter.getItemCount());
    }

    /** The favourites of every config are listed; one of the current site opens its video; one of another stored site loads that site first; in delete mode a click deletes it. */
    @Test
    public void favouriteOpensAndDeletes() throws Exception {
        startHome();
        // A second saved config; its id tags the far favourite so that favourite belongs to a site
        // other than the current one.
        SiteConfig other = SiteConfig.create(0, HomeTest.BASE + "/files/vod.json", "另一个").save();
        KeepRecord far = new KeepRecord();
        far.setKey("demo@@@104");
        far.setCid(other.getId());
        far.setVodName("远处影片");
        far.save();
        KeepRecord record = new KeepRecord();
        record.setKey("demo@@@101");
        // Creates and saves another config and uses its id for the near favourite.
        record.setCid(SiteConfig.create(0, HomeTest.BASE + "/files/vod.json", "demo").save().getId());
        record.setVodName("示例影片");
        record.save();
        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        // Both favourites are listed, although they belong to different configs.
        assertEquals(2, keep.adapter.getItemCount());
        // Discards an earlier intent so the next one read is the video's.
        nextStarted();
        new app.text3.ActionClickHandler(keep.adapter, record, 3).onClick(null);
        assertEquals(VideoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Another config is saved before the far pick; the check below still expects the far
        // favourite's config to end up current.
        SiteConfig.create(0, HomeTest.BASE + "/files/maintenance.html", "维护").save();
        new app.text3.ActionClickHandler(keep.adapter, far, 3).onClick(null);
        // Loading the other site before opening the video is not immediate, so the test waits for
        // a started intent.
        await(() -> HomeTest.peekStarted() != null);
        assertEquals("104", nextStarted().getStringExtra("id"));
        assertEquals(other.getId(), SiteConfig.current(0).getId());
        keep.adapter.setDeleteMode(true);
        // With delete mode on, the same click removes the row and the stored record instead of
        // opening it.
        new app.text3.ActionClickHandler(keep.adapter, record, 3).onClick(null);
        assertEquals(1, keep.adapter.getItemCount());
        assertNull(KeepRecord.find("demo@@@101"));
    }

    /** A member's cloud records replace the list; a pick plays it, in delete mode a pick deletes it. */
    @Test
    public void cloudRecordsPlayAndDelete() throws Exception {
        startHome();
        String answer = post("/api/user/login", new FormBody.Builder().add("account", "viewer1").add("password", "secret1"));
        // The login answer's JSON becomes the saved user, whose token is used for the cloud calls.
        SessionManager.saveUser(AdmUser.objectFromData(answer));
        post("/api/history/add", new FormBody.Builder().add("token", SessionManager.getToken()).add("key", "demo@@@102")
                .add("siteKey", "demo").add("vodId", "102").add("vodName", "云端影片"));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        await(() -> history.adapter.getItemCount() > 0);
        assertEquals("获取云端记录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, history.binding.delete.getVisibility());
        nextStarted();
        new app.text3.ActionClickHandler(history.adapter, history.adapter.items.get(0), 2).onClick(null);
        assertEquals("102", nextStarted().getStringExtra("id"));
        history.adapter.setDeleteMode(true);
        // Deleting the only row empties the list, and delete mode is expected to switch itself
        // off.
        new app.text3.ActionClickHandler(history.adapter, history.adapter.items.get(0), 2).onClick(null);
        assertEquals(0, history.adapter.getItemCount());
        assertFalse(history.adapter.deleteMode);
        // A long press on the delete icon clears the site's whole history.
        PlayerSettings record = new Gson().fromJson("{\"key\":\"demo@@@103\",\"vodName\":\"本地\"}", PlayerSettings.class);
        PlayerSettings.update(record);
        history.adapter.addAll(PlayerSettings.getAll(0));
        // The long press asks for confirmation; the positive button clears, and idling lets that
        // finish before the checks.
        history.binding.delete.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, history.adapter.getItemCount());
        assertNull(PlayerSettings.find("demo@@@103"));
    }

    static String post(String path, FormBody.Builder form) throws Exception {
        // The response is closed by try-with-resources after its body is read as a string.
        try (Response response = HttpClients.client().newCall(new Request.Builder().url(HomeTest.BASE + path).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    /** A member's favourite is kept on the backend and comes back to the favourites after the local one is gone. */
    @Test
    public void favouritesSyncWithTheBackend() throws Exception {
        startHome();
        HomeTest.signIn("keeper");
        KeepRecord record = new KeepRecord();
        record.setKey("json@@@202");
        record.setVodName("山海故事");
        record.save();
        // Saving uploads to the backend out of step with this thread, so the loop polls the
        // backend's list up to 50 times, 50 ms apart.
        for (int i = 0; i < 50 && !post("/api/keep/list", new FormBody.Builder().add("token", SessionManager.getToken())).contains("json@@@202"); i++) Thread.sleep(50);
        // With the local copy gone, the single favourite shown can only have come from the
        // backend.
        record.delete();
        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        await(() -> keep.adapter.getItemCount() == 1);
        assertEquals("山海故事", keep.adapter.items.get(0).getVodName());
    }
}
