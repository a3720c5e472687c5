/*
 * Runs one of many unrelated jobs chosen by kind, casting owner and payload to the types that job
 * expects; any kind without its own case, such as 4, falls to the default search job. Jobs range
 * from applying a player's position update and forwarding audio and video events, through swapping
 * a render surface and notifying table observers, to update checks, config loading, a time-limited
 * VOD detail fetch and UI list, toast and danmaku work. A kind paired with objects of other types
 * fails with ClassCastException when run.
 */
package b2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import com.fsttaf.viq.R;
import com.google.common.base.Preconditions;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.CollectActivity;
import com.ixtevex.android.tv.ui.activity.RankingActivity;
import com.ixtevex.android.tv.ui.activity.Video1Activity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import app.home.UrlHelper;
import app.model.SiteConfig;
import model.DanmakuDocument;
import app.model.ItemModel;
import model.VodItem;
import app.callbacks.DanmuLoader;
import callbacks.ListResultCallback;
import callbacks.Video1ListCallback;
import app.callbacks.Video1RequestCallback;
import app.callbacks.VideoCallback;
import callbacks.VideoListCallback;
import config.ConfigTask;
import config.FailTask;
import app.player.PlayerManager;
import config.WallConfig;
import danmaku.DanmakuParser;
import dialog.DanmuDialog;
import http.GetRequest;
import http.HttpClients;
import player.VodDetailTask;
import player.VodLoader;
import app.manager.DialogManager;
import app.manager.UpdateOfferTask;
import app.prefs.Setting;
import files.FileUtil;
import app.util.ToastUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

public final class v implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public void run() {
        switch (this.kind) {
        case 0: {
            e0_2 player = (e0_2) this.owner;
            h0_2.d_2 positionUpdate = (h0_2.d_2) this.payload;
            // G counts pending updates and this one acknowledges c of them, so with G at 3 and c
            // at 2 G drops to 1 and nothing else is applied until a later update brings it to 0.
            int i = player.G;
            int i2 = i - positionUpdate.c;
            player.G = i2;
            boolean positionDiscontinuity = true;
            if (positionUpdate.d) {
                player.H = positionUpdate.e;
                player.I = true;
            }
            if (positionUpdate.f) {
                player.J = positionUpdate.g;
            }
            if (i2 == 0) {
                q1.j0_2 timeline = positionUpdate.b.a;
                // Going from a non-empty to an empty timeline resets k0 and l0 to -1 and 0.
                if (!player.j0.a.s() && timeline.s()) {
                    player.k0 = -1;
                    player.l0 = 0;
                }
                if (!timeline.s()) {
                    List list = Arrays.asList(((d1_2) timeline).m);
                    // The timeline must hold one entry per element of o, or checkState throws
                    // IllegalStateException; each element then gets its matching entry.
                    Preconditions.checkState(list.size() == player.o.size());
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ((e0_2.d_2) player.o.get(i3)).b = (q1.j0_2) list.get(i3);
                    }
                }
                long j = -9223372036854775807L;
                if (player.I) {
                    if (positionUpdate.b.b.equals(player.j0.b) && positionUpdate.b.d == player.j0.r) {
                        positionDiscontinuity = false;
                    }
                    if (positionDiscontinuity) {
                        // The position passed on is d itself for an empty timeline or when c()
                        // holds, otherwise it is mapped by r0; without a discontinuity it stays at
                        // the sentinel.
                        if (timeline.s() || positionUpdate.b.b.c()) {
                            j = positionUpdate.b.d;
                        } else {
                            a1_2 playbackInfo = positionUpdate.b;
                            j = player.r0(timeline, playbackInfo.b, playbackInfo.d);
                        }
                    }
                } else {
                    positionDiscontinuity = false;
                }
                // Cleared before C0 so a later update does not report the same discontinuity
                // again.
                player.I = false;
                player.C0(positionUpdate.b, 1, player.J, positionDiscontinuity, player.H, j, -1, false);
                return;
            }
            return;
        }
        case 1: {
            d2.h_2.a_2 dispatcher = (d2.h_2.a_2) this.owner;
            d2.i_2.a_2 value = (d2.i_2.a_2) this.payload;
            // Kinds 1, 2 and 5 hand the payload to the dispatcher's listener b through f, p and c
            // respectively.
            d2.h_2 listener = dispatcher.b;
            int sdk = t1.b0_2.a_5;
            listener.f(value);
            return;
        }
        case 2: {
            d2.h_2.a_2 dispatcher2 = (d2.h_2.a_2) this.owner;
            Exception exc = (Exception) this.payload;
            d2.h_2 listener2 = dispatcher2.b;
            int sdk2 = t1.b0_2.a_5;
            listener2.p(exc);
            return;
        }
        case 3: {
            d2.i_2.d_2 sinkListener = (d2.i_2.d_2) this.owner;
            d2.i_2.a_2 value2 = (d2.i_2.a_2) this.payload;
            Object obj = d2.p_2.h0;
            d2.h_2.a_2 dispatcher3 = ((d2.s_2.b_2) sinkListener).this$0.W0;
            Handler handler = dispatcher3.a;
            // The value is reposted to the dispatcher's handler as a kind 4 DispatchRunnable; with
            // no handler it is dropped.
            if (handler != null) {
                handler.post(new app.util.DispatchRunnable(dispatcher3, value2, 4));
                return;
            }
            return;
        }
        case 5: {
            w2.n_2.a_2 dispatcher4 = (w2.n_2.a_2) this.owner;
            String str = (String) this.payload;
            w2.n_2 listener3 = dispatcher4.b;
            int sdk3 = t1.b0_2.a_5;
            listener3.c(str);
            return;
        }
        case 6: {
            x2.j_2 surfaceHolder = (x2.j_2) this.owner;
            SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
            SurfaceTexture surfaceTexture2 = surfaceHolder.g_2;
            Surface surface = surfaceHolder.h;
            // A fresh Surface wraps the new texture; the listeners in a switch to it before the
            // previous texture and surface are released, and each release is skipped when that
            // object is null.
            Surface surface2 = new Surface(surfaceTexture);
            surfaceHolder.g_2 = surfaceTexture;
            surfaceHolder.h = surface2;
            Iterator<x2.j_2.b_2> it = surfaceHolder.a.iterator();
            while (it.hasNext()) {
                it.next().D(surface2);
            }
            if (surfaceTexture2 != null) {
                surfaceTexture2.release();
            }
            if (surface != null) {
                surface.release();
                return;
            }
            return;
        }
        case 7: {
            androidx.room.d_2 source = (androidx.room.d_2) this.owner;
            String[] tables = (String[]) this.payload;
            Preconditions.checkNotNull(source, "this$0");
            Preconditions.checkNotNull(tables, "$tables");
            androidx.room.c_2 tracker = source.b;
            // A copy of the table names is what each wrapper receives.
            String[] ss = Arrays.copyOf(tables, tables.length);
            Objects.requireNonNull(tracker);
            Preconditions.checkNotNull(ss, "tables");
            // Iteration holds the lock on j; observers of type androidx.room.d_2.a are skipped and
            // every other wrapper gets the tables.
            synchronized (tracker.j) {
                Iterator<Map.Entry<androidx.room.c_2.c_3, androidx.room.c_2.d_2>> it2 = tracker.j.iterator();
                // The loop exits only through the return, so control never reaches case 8.
                while (true) {
                    p.b_2.e_2 iterator = (p.b_2.e_2) it2;
                    if (!iterator.hasNext()) {
                        return;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Preconditions.checkNotNull(entry, "(observer, wrapper)");
                    androidx.room.c_2.c_3 observer = (androidx.room.c_2.c_3) entry.getKey();
                    androidx.room.c_2.d_2 wrapper = (androidx.room.c_2.d_2) entry.getValue();
                    Objects.requireNonNull(observer);
                    if (!(observer instanceof androidx.room.d_2.a)) {
                        wrapper.b(ss);
                    }
                }
            }
        }
        case 8: {
            j4.f_2 database = (j4.f_2) this.owner;
            String query = (String) this.payload;
            Preconditions.checkNotNull(database, "this$0");
            Preconditions.checkNotNull(query, "$query");
            database.a.a();
            return;
        }
        case 9: {
            // Throws a NullPointerException.
            Runnable command = (Runnable) this.owner;
            Preconditions.checkNotNull(command, "$command");
            Preconditions.checkNotNull(null, "this$0");
            throw null;
        }
        case 10: {
            g8.d_2 service = (g8.d_2) this.owner;
            d8.t_2 value3 = (d8.t_2) this.payload;
            Logger logger = g8.d_2.o;
            // Passes the payload to the service's q.
            service.q(value3);
            return;
        }
        case 11: {
            DialogManager dialogManager = (DialogManager) this.owner;
            Activity activity = (Activity) this.payload;
            Objects.requireNonNull(dialogManager);
            try {
                // Fetches the check URL, decrypts the body and parses it as JSON; any failure,
                // including a key missing for getString or getInt, is printed and no dialog
                // appears.
                String decryptSource = UrlHelper.decryptSource(HttpClients.fetch(dialogManager.getCheckUrl()), "版本更新", true);
                JSONObject jSONObject = new JSONObject(decryptSource);
                // An update is considered only when code is 1 and data holds upgradetext.
                if (jSONObject.optInt("code") == 1) {
                    if (jSONObject.has("data")) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                        if (jSONObject2.has("upgradetext")) {
                            dialogManager.enforce = jSONObject2.getInt("enforce");
                            jSONObject2.getString("packagesize");
                            dialogManager.downloadUrl = jSONObject2.getString("downloadurl");
                            String string2 = jSONObject2.getString("version");
                            String string3 = jSONObject2.getString("newversion");
                            String string4 = jSONObject2.getString("upgradetext");
                            // Versions are compared as plain strings, so 1.2 against 1.2.0 counts
                            // as an update; the static flag is set and the offer is shown on the
                            // main thread.
                            if (!string2.equals(string3)) {
                                DialogManager.hasUpdate = true;
                                App.runOnMainThread(new UpdateOfferTask(dialogManager, activity, string3, string4, 2));
                            }
                        }
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
            return;
        }
        case 12: {
            ((app.callbacks.ResultCallback) this.owner).onError(ToastUtil.getError(R.string.error_config_get, (Throwable) this.payload));
            return;
        }
        case 13: {
            ((PlayerManager) this.owner).load((app.callbacks.ResultCallback) this.payload);
            return;
        }
        case 14: {
            WallConfig wallConfig = (WallConfig) this.owner;
            app.callbacks.ResultCallback callback = (app.callbacks.ResultCallback) this.payload;
            Objects.requireNonNull(wallConfig);
            try {
                Log.d("TAG", "setWall: " + PlayerManager.Holder.INSTANCE.getWall());
                // Wall slot 0: an absent or empty file is loaded from the wall site config, an
                // existing one is refreshed in place.
                File d = FileUtil.getWallFile(0);
                wallConfig.setFile(d);
                if (!d.exists() || d.length() <= 0) {
                    wallConfig.load(SiteConfig.find(PlayerManager.Holder.INSTANCE.getWall(), 2));
                } else {
                    WallConfig.refresh(0);
                }
                Objects.requireNonNull(callback);
                // Success is reported on the main thread, and listeners notified, only after the
                // file step finished without throwing.
                App.runOnMainThread(new ConfigTask(callback, 3));
                wallConfig.listener.notifyChanged();
            } catch (Throwable th) {
                // On failure the error goes to the callback first, then a load from the site
                // config is attempted anyway.
                App.runOnMainThread(new FailTask(callback, th, 2));
                wallConfig.load(SiteConfig.find(PlayerManager.Holder.INSTANCE.getWall(), 2));
                th.printStackTrace();
            }
            return;
        }
        case 15: {
            ((l8.c_2.b_2) this.owner).b((List) this.payload);
            return;
        }
        case 16: {
            VodLoader loader = (VodLoader) this.owner;
            VodItem vodItem = (VodItem) this.payload;
            Objects.requireNonNull(loader);
            try {
                // Blocks this thread up to 15000 ms for the detail task; timeout, interruption or
                // a failure inside the task all end in onError.
                loader.executor.submit(new VodDetailTask(loader, vodItem, 18)).get(15000, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                loader.onError();
            }
            return;
        }
        case 17: {
            CollectActivity collectActivity = (CollectActivity) this.owner;
            ItemModel itemModel = (ItemModel) this.payload;
            Objects.requireNonNull(collectActivity);
            try {
                // Errors while adding the item are swallowed.
                collectActivity.adapter.addItem(itemModel, collectActivity.getKeyword(), false);
            } catch (Throwable th) { }
            return;
        }
        case 18: {
            RankingActivity.LoadCallback b = (RankingActivity.LoadCallback) this.owner;
            String str = (String) this.payload;
            Toast.makeText(b.activity, str, Toast.LENGTH_SHORT).show();
            return;
        }
        case 19: {
            ListResultCallback listCallback = (ListResultCallback) this.owner;
            List list = (List) this.payload;
            listCallback.activity.adapter.setItems(list);
            return;
        }
        case 20: {
            Video1Activity video1Activity = (Video1Activity) this.owner;
            String str = (String) this.payload;
            Objects.requireNonNull(video1Activity);
            // Danmaku loading for the given string is moved to a background thread.
            App.runInBackground(new DanmuLoader(video1Activity, str, 2));
            return;
        }
        case 21: {
            Video1ListCallback listCallback2 = (Video1ListCallback) this.owner;
            List list2 = (List) this.payload;
            Video1Activity activity2 = listCallback2.activity;
            // The list is made visible before its items are set, and focus is requested after 1000
            // ms.
            activity2.binding.list.setVisibility(View.VISIBLE);
            activity2.adapter.setItems(list2);
            activity2.focusDelayed(1000);
            return;
        }
        case 22: {
            Video1RequestCallback requestCallback = (Video1RequestCallback) this.owner;
            String str2 = (String) this.payload;
            // A destroyed or finishing activity gets no toast; otherwise any showing toast is
            // cancelled, the error text is shown with the payload appended and the activity
            // finishes.
            if (requestCallback.activity.isDestroyed() || requestCallback.activity.isFinishing()) {
                return;
            }
            ToastUtil.cancel();
            ToastUtil.show("获取套餐列表失败" + str2);
            requestCallback.activity.finish();
            return;
        }
        case 23: {
            VideoActivity videoActivity = (VideoActivity) this.owner;
            String str3 = (String) this.payload;
            videoActivity.loadDanmu(str3, 0);
            return;
        }
        case 24: {
            VideoActivity videoActivity2 = (VideoActivity) this.owner;
            DanmakuParser parser = (DanmakuParser) this.payload;
            // Returns without touching the view when it, the activity or the danmaku source is
            // gone.
            if (videoActivity2.binding.danmakuView == null || videoActivity2.isDestroyed() || videoActivity2.danmuSource == null)
                return;

            DanmakuDocument doc = parser.document;
            // Data exists only when the document and its item list are non-null and the list has
            // at least one entry.
            boolean hasData = doc != null && doc.getItems() != null && !parser.document.getItems().isEmpty();

            if (hasData) {
                // 显示弹幕提示
                Log.d("DanmuDebug", "弹幕数据加载完成，循序渐进显示");
                // Which toast appears depends on whether danmaku is enabled.
                ToastUtil.show(Setting.isDanmu() ? "弹幕加载完成" : "弹幕就绪，可启用");

                // 加载弹幕数据
                ((DanmakuView) videoActivity2.binding.danmakuView).prepare(parser, videoActivity2.danmakuContext);

                // k() and the fade from alpha 0 to 1 over 800 ms run only when Setting.isDanmu() is true.
                // Otherwise the data is loaded and the view is left as it is.
                if (Setting.isDanmu()) {
                    // 设置初始透明度为0
                    ((DanmakuView) videoActivity2.binding.danmakuView).setAlpha(0.0f);
                    ((DanmakuView) videoActivity2.binding.danmakuView).k();
                    // 创建淡入动画
                    android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f);
                    animator.setDuration(800); // 800毫秒完成淡入
                    // Each animation frame copies the animated value onto the view's alpha.
                    animator.addUpdateListener(animation -> {
                        float alpha = (Float) animation.getAnimatedValue();
                        ((DanmakuView) videoActivity2.binding.danmakuView).setAlpha(alpha);
                    });
                    animator.start();
                    Log.d("DanmuDebug", "弹幕开始循序渐进显示");
                }
            } else {
                // 隐藏弹幕视图
                Log.i("DanmuDebug", "弹幕数据不存在");
                // Without data the view is hidden rather than prepared.
                videoActivity2.binding.danmakuView.setVisibility(View.GONE);
            }
            return;
        }
        case 25: {
            VideoListCallback listCallback3 = (VideoListCallback) this.owner;
            List list3 = (List) this.payload;
            VideoActivity.showList(listCallback3.activity, list3);
            return;
        }
        case 26: {
            VideoCallback videoCallback = (VideoCallback) this.owner;
            String str4 = (String) this.payload;
            // Same guard and finish behaviour as kind 22, for the VideoActivity callback.
            if (videoCallback.activity.isDestroyed() || videoCallback.activity.isFinishing()) {
                return;
            }
            ToastUtil.cancel();
            ToastUtil.show("获取套餐列表失败" + str4);
            videoCallback.activity.finish();
            return;
        }
        default: {
            DanmuDialog dialog1 = (DanmuDialog) this.owner;
            String key = (String) this.payload;
            Objects.requireNonNull(dialog1);
            try {
                // The key is URL-encoded as UTF-8, so "a b" becomes "a+b", and appended to
                // searchUrl; the result arrives through DanmuDialog.Callback.
                String encode = URLEncoder.encode(key, "UTF-8");
                String str7 = dialog1.searchUrl + encode;
                GetRequest netGetter = new GetRequest(str7);
                netGetter.enqueue(new DanmuDialog.Callback(dialog1));
                return;
            } catch (Exception e) {
                Log.e("DanmuSearch", "搜索异常", e);
                App.runOnMainThread(new app.util.DispatchRunnable(dialog1, e, 24));
                return;
            }
        }
        }
    }

    /**
     * Argument order is owner, payload, kind.
     */
    public v(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
