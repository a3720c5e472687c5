/*
 * Adapts one held object to many callback interfaces: each callback method casts the stored target
 * to the type it needs and forwards the call, and kind picks the branch in invoke and d. A caller
 * must pair kind with a target of the matching type, since a mismatch only shows as a
 * ClassCastException when the callback fires. The largest method, f, starts live playback of a
 * resolved item, either handing it to the VOD path or loading its URL into whichever player engine
 * is active and then arming a timeout.
 */
package b2;

import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.google.gson.Gson;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;
import com.ixtevex.android.tv.ui.custom.CustomMic;

import bean.PlayItem;
import model.VodItem;
import bean.VodSource;
import config.ConfigTask;
import dialog.ConfirmDialog;
import dialog.OptionDialog;
import app.playback2.PlayError;
import app.prefs.Setting;
import app.support.MediaSources;
import player.PlaybackController;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class t_2 implements t1.m_2.a_2, t1.e_2, androidx.media3.exoplayer.rtsp.b_2.a_2, w2.j_2.c_2.a_2, p0.b_2, ja.a_2, m1.i_2, OptionDialog.OptionAdapter.Listener {
    /**
     * Fixed at construction; invoke treats every value other than 0 and 1 as the list case, and d
     * treats every value other than 8 and 10 as the ConfirmDialog case.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object o) {
        ((d8.v.a_2) this.target).c((u3.b_2) o);
    }

    @Override
    public final void invoke(Object o) {
        // Kinds 0 and 1 forward a single cast value to a0 and K; the default passes the target
        // itself, cast to List, to q.
        switch (this.kind) {
            case 0: {
                q1.m0_2 value = (q1.m0_2) this.target;
                ((q1.d0_2.c_2) o).a0(value);
                return;
            }
            case 1: {
                q1.d_2 value = (q1.d_2) this.target;
                ((q1.d0_2.c_2) o).K(value);
                return;
            }
            default: {
                List list = (List) this.target;
                ((q1.d0_2.c_2) o).q(list);
                return;
            }
        }
    }

    public final void a(Display display) {
        w2.j_2 frameReleaseHelper = (w2.j_2) this.target;
        // Both fields start from the sentinel -9223372036854775807L, so with no display k and l
        // keep it and only a warning is logged.
        long j = -9223372036854775807L;
        frameReleaseHelper.k = -9223372036854775807L;
        if (display != null) {
            // Refresh period in nanoseconds: at 60 Hz this is 1e9 / 60, truncated to 16666666, and
            // l becomes 80 percent of it, 13333332.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            frameReleaseHelper.k = refreshRate;
            j = (refreshRate * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        }
        frameReleaseHelper.l = j;
    }

    @Override
    public final void d(boolean isSuccess, List firstList, List secondList) {
        switch (this.kind) {
            case 8:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Objects.requireNonNull(homeActivity);
                HomeActivity.Task task = new HomeActivity.Task(homeActivity, isSuccess);
                // The home task runs off the main thread with the success flag carried into it.
                App.runInBackground(new ConfigTask(task, 5));
                return;
            case 10:
                CustomMic customMic = (CustomMic) this.target;
                CustomMic.onRequestResult(customMic, isSuccess);
                return;
            default:
                ConfirmDialog dialog = (ConfirmDialog) this.target;
                // On success the dialog's content view is hidden; on failure it is shown.
                dialog.binding.content.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
                return;
        }
    }

    @Override
    public final void f(Object o) {
        LiveActivity liveActivity = (LiveActivity) this.target;
        PlayItem item = (PlayItem) o;
        PlaybackController playbackController = liveActivity.player;
        // Timeout in milliseconds: 15000 when the live's timeout text is empty, otherwise its
        // numeric timeout.
        int i = liveActivity.getLive().getTimeoutText().isEmpty() ? 15000 : liveActivity.getLive().getTimeout().intValue();
        Objects.requireNonNull(playbackController);
        // A null or empty message counts as none; any other message is posted as a play error and
        // nothing is played.
        if ((!TextUtils.isEmpty(item.msg) ? item.msg : "").length() > 0) {
            PlayError.post(!TextUtils.isEmpty(item.msg) ? item.msg : "");
            return;
        }

        // Type 1 items leave the live path: they are rebuilt as a VOD item with the headers
        // serialized to JSON and handed to playVod.
        if (item.getType().intValue() == 1) {
            VodItem vodItem = new VodItem();
            vodItem.setVodName(item.getName());
            VodSource vodSource = new VodSource();
            vodSource.setUrl(item.getUrl());
            vodItem.setSource(vodSource);
            vodItem.setHeader(new Gson().toJson(item.getHeaders()));
            playbackController.playVod(vodItem, false);
            return;
        }

        // Blocked URLs post error code 0 and stop before any engine is touched or a timeout is
        // armed.
        if (playbackController.isBlocked(item.getUrl())) {
            PlayError.postCode(0);
            return;
        }

        Log.d("f", playbackController.decode + "," + item.getUrl());
        // The engine checks are independent; each engine reported active gets the URL with the
        // item's headers, and ijk is skipped when its view is null.
        if (playbackController.isIjk()) {
            IjkVideoView ijkVideoView = playbackController.ijkView;
            if (ijkVideoView != null) {
                ijkVideoView.setMediaSource(Setting.toIjkSource(item.getHeaders(), item.getUrl()));
            }
        }
        if (playbackController.isExo()) {
            e0_2 exoPlayerImpl = playbackController.exoPlayer;
            if (exoPlayerImpl != null) {
                int i2 = playbackController.decode;
                p2.w_2 newMediaSource = MediaSources.buildMediaSource(item.getHeaders(), item.getUrl(), null, Collections.emptyList(), null, item.getFormat(), i2);
                exoPlayerImpl.F0();
                List singletonList = Collections.singletonList(newMediaSource);
                exoPlayerImpl.F0();
                exoPlayerImpl.F0();
                exoPlayerImpl.v0(singletonList, -1, -9223372036854775807L, true);
            }
        }
        if (playbackController.isExo()) {
            e0_2 exoPlayerImpl2 = playbackController.exoPlayer;
            if (exoPlayerImpl2 != null) {
                exoPlayerImpl2.c();
                exoPlayerImpl2.player.play();
            }
        }
        // Runs for every item that reached the engine step, whichever engine is active, using the
        // timeout chosen above.
        playbackController.startTimeout(item.getHeaders(), item.getUrl(), i);
    }

    public t_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
