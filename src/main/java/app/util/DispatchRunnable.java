/*
 * Runs one of many small, unrelated callbacks selected by an integer case ID, so a single Runnable
 * class can be posted to handlers or run on the main thread for every case. Each instance holds a
 * target and an argument, and run() casts both to the types its case expects before calling into
 * the target; a mismatched pair fails with ClassCastException. The cases cover audio, video and
 * DRM event forwarding, startup scheduling, and UI updates for history, search keywords, danmaku,
 * package dialogs and the weather forecast. Any ID outside 0 to 26 calls a script function.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.callbacks.ChaptersCallback;
import app.callbacks.HistoryCallback;
import app.callbacks.RecordsCallback;
import app.callbacks.SyncCallback;
import app.callbacks.Video1RequestCallback;
import app.callbacks.VideoCallback;
import app.home.PaymentDialog;
import app.playback.DecoderStats;
import app.playback.SourceList;
import app.playlist.PlaylistTracker;
import app.prefs.PreferencesUtil;
import app.script.ResponseCallback;
import app.ui.adapters.DanmuSearchAdapter;
import app.ui.adapters.HistoryAdapter;
import app.ui.adapters.KeywordAdapter;

import audio.AudioEventListener;
import audio.AudioOutput;
import audio.AudioPlayback;
import audio.AudioRenderer;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.HistoryActivity;
import com.ixtevex.android.tv.ui.activity.SearchActivity;
import com.ixtevex.android.tv.ui.activity.Video1Activity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.whl.quickjs.wrapper.JSFunction;

import network.NetworkUtils;

import compat.DeviceInfo;

import core.PlaybackFailure;
import core.TrackFormat;

import danmaku.DanmakuParser;

import dialog.DanmuDialog;
import dialog.PackageDialog;

import drm.DrmEventListener;
import drm.DrmSessionController;

import fragment.HomeLiveFragment;

import imaging.ImageCallback;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import jsbridge.JsValues;

import master.flame.danmaku.ui.widget.DanmakuView;

import app.util.ToastUtil;

import periods.PeriodDefaults;

import app.keep.KeepRecord;
import app.prefs.Setting;

import source.PeriodSource;

import tasks.ContextTask;
import tasks.PairTask;

import video.FailureListener;
import video.VideoEventListener;
import video.VideoPipeline;

import weather.WeatherInfo;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 26 have their own cases, and every other value goes
     * to the default.
     */
    public final int caseId;
    /**
     * Object the case acts on; which type it must have depends on caseId.
     */
    public final Object target;
    /**
     * Data handed to the target; which type it must have depends on caseId, and it may be null
     * only where the case checks for null.
     */
    public final Object argument;

    /**
     * Parameter order is target, argument, then caseId.
     */
    public DispatchRunnable(Object target, Object argument, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // No case falls through to the next; each ends by returning or throwing.
        switch (caseId) {
            case 0:
                ((FontLoader.TypefaceCallback) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            case 1: {
                // Unpacks the pair into its integer and period ID and passes both to the outer
                // object's event listener.
                SourceList.ForwardingListener forwardingListener = ((SourceList.ForwardingListener) this.target);
                Pair<Integer, PeriodSource.PeriodId> pair = (Pair<Integer, PeriodSource.PeriodId>) this.argument;
                forwardingListener.this$0.eventListener.onSessionEvent(pair.first, pair.second);
                return;
            }
            case 2: {
                AudioEventListener.EventDispatcher dispatcher = ((AudioEventListener.EventDispatcher) this.target);
                DecoderStats errorCode = (DecoderStats) this.argument;

                Objects.requireNonNull(dispatcher);
                synchronized (errorCode) {
                }

                AudioEventListener listener = dispatcher.listener;
                int i = DeviceInfo.SDK_INT;
                listener.onAudioStats(errorCode);
                return;
            }
            case 3: {
                AudioEventListener.EventDispatcher dispatcher = ((AudioEventListener.EventDispatcher) this.target);
                String formatName = (String) this.argument;
                AudioEventListener listener = dispatcher.listener;
                int i2 = DeviceInfo.SDK_INT;
                listener.onAudioDecoderName(formatName);
                return;
            }
            case 4: {
                AudioEventListener.EventDispatcher dispatcher = ((AudioEventListener.EventDispatcher) this.target);
                AudioOutput.TrackConfig info = (AudioOutput.TrackConfig) this.argument;
                AudioEventListener listener = dispatcher.listener;
                int i3 = DeviceInfo.SDK_INT;
                listener.onAudioTrackConfig(info);
                return;
            }
            case 5: {
                // Re-dispatches the track config through the renderer's audio event dispatcher, as
                // case 4 posted on that dispatcher's handler. If the dispatcher has no handler,
                // the event is dropped.
                AudioOutput.Listener outputListener = ((AudioOutput.Listener) this.target);
                AudioOutput.TrackConfig format = (AudioOutput.TrackConfig) this.argument;
                Object obj = AudioPlayback.LOCK;

                AudioRenderer.SinkListener sinkListener = (AudioRenderer.SinkListener) outputListener;
                AudioEventListener.EventDispatcher dispatcher = sinkListener.this$0.eventDispatcher;
                Handler handler2 = dispatcher.handler;
                if (handler2 != null) {
                    handler2.post(new DispatchRunnable(dispatcher, format, 4));
                    return;
                }
                return;
            }
            case 6: {
                DrmSessionController.SessionReference reference = ((DrmSessionController.SessionReference) this.target);
                TrackFormat audioCapabilities = (TrackFormat) this.argument;

                DrmSessionController controller = reference.this$0;
                // A session is acquired only while the controller's prepare count is nonzero and
                // this reference has not been released; otherwise nothing happens. The playback
                // looper must be set by then or requireNonNull throws, and on success the
                // reference is added to the controller's sessionReferences.
                if (controller.prepareCount != 0 && !reference.released) {
                    Looper looper = controller.playbackLooper;
                    Objects.requireNonNull(looper);
                    reference.session = controller.acquireSession(looper, reference.eventDispatcher, audioCapabilities, false);
                    reference.this$0.sessionReferences.add(reference);
                    return;
                }
                return;
            }
            case 7: {
                // Here the roles are reversed: the argument is the listener, and the target is the
                // dispatcher that supplies the window index and period ID.
                DrmEventListener.EventDispatcher dispatcher = ((DrmEventListener.EventDispatcher) this.target);

                ((DrmEventListener) this.argument).onSessionEvent(dispatcher.windowIndex, dispatcher.periodId);
                return;
            }
            case 8: {
                PlaylistTracker.PlaylistBundle bundle = ((PlaylistTracker.PlaylistBundle) this.target);
                Uri uri = (Uri) this.argument;

                bundle.loadPending = false;
                bundle.loadPlaylist(uri);
                return;
            }
            case 9: {
                PeriodSource.PeriodId periodId = PeriodDefaults.DEFAULT_ID;

                throw null;
            }
            case 10: {
                VideoPipeline.FrameSink frameSink = ((VideoPipeline.FrameSink) this.target);
                PlaybackFailure exception = (PlaybackFailure) this.argument;

                // requireNonNull throws NullPointerException when no failure listener is set,
                // rather than dropping the failure silently.
                FailureListener failureListener = frameSink.failureListener;
                Objects.requireNonNull(failureListener);
                failureListener.onFailure(exception);
                return;
            }
            case 11: {
                VideoEventListener.EventDispatcher dispatcher = ((VideoEventListener.EventDispatcher) this.target);
                DecoderStats errorCode2 = (DecoderStats) this.argument;

                VideoEventListener listener = dispatcher.listener;
                int i4 = DeviceInfo.SDK_INT;
                listener.onVideoStats(errorCode2);
                return;
            }
            case 12: {
                ProfileInstallerInitializer initializer = ((ProfileInstallerInitializer) this.target);
                Context context = (Context) this.argument;

                Objects.requireNonNull(initializer);
                Handler handler3;
                // Handler.createAsync exists from API 28 on; older versions get a plain Handler on
                // the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler3 = Handler.createAsync(Looper.getMainLooper());
                } else {
                    handler3 = new Handler(Looper.getMainLooper());
                }
                // nextInt(max(1000, 1)) yields 0 to 999, so the task runs 5000 to 5999 ms after
                // this case executes.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler3.postDelayed(new ContextTask(context, 1), delay + 5000);
                return;
            }
            case 13:
                ((ImageCallback) this.target).deliver((app.callbacks.ResultCallback) this.argument);
                return;
            case 14:
                KeepRecord.sync((List) this.target, (List) this.argument);
                return;
            case 15: {
                PaymentDialog paymentDialog = ((PaymentDialog) this.target);
                Activity activity = (Activity) this.argument;
                Objects.requireNonNull(paymentDialog);
                // The dialog work is handed to the main thread through a PairTask instead of
                // running here.
                App.runOnMainThread(new PairTask(paymentDialog, activity, 17));
                return;
            }
            case 16: {
                HistoryCallback historyCallback = ((HistoryCallback) this.target);
                List keepList = (List) this.argument;

                // Replaces the history list with the cloud records. The adapter is cleared and
                // taken out of delete mode before the new items are added. The delete button is
                // then shown only if at least one item is present, and it is made focusable.
                HistoryAdapter adapter = historyCallback.activity.adapter;
                adapter.items.clear();
                adapter.setDeleteMode(false);
                adapter.notifyDataSetChanged();
                historyCallback.activity.adapter.addAll(keepList);
                ToastUtil.show("获取云端记录成功");
                HistoryActivity activity3 = historyCallback.activity;
                ((ImageView) activity3.binding.delete).setVisibility(activity3.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                historyCallback.activity.binding.delete.setFocusable(true);
                return;
            }
            case 17: {
                SearchActivity searchActivity = ((SearchActivity) this.target);
                String keyword = (String) this.argument;

                // Moves the keyword to the front of the recent-search list, or inserts it there if
                // it is new, and caps the list at 8: with 8 keywords, a new one makes 9 and the
                // entry at index 8 is removed. An existing keyword is removed and reinserted, so
                // the size is unchanged and rows 0 to size-1 are refreshed.
                KeywordAdapter adapter2 = searchActivity.keywordAdapter;
                int i7 = adapter2.items.indexOf(keyword);
                if (i7 == -1) {
                    adapter2.items.add(0, keyword);
                    adapter2.notifyItemInserted(0);
                } else {
                    adapter2.items.remove(i7);
                    adapter2.items.add(0, keyword);
                    adapter2.notifyItemRangeChanged(0, adapter2.items.size());
                }
                if (adapter2.items.size() > 8) {
                    adapter2.items.remove(8);
                    adapter2.notifyItemRemoved(8);
                }
                // The callback is cast to SearchActivity for the count update. After that, the
                // whole list is stored as JSON under the keyword preference.
                KeywordAdapter.Callback callback = adapter2.callback;
                int i27 = adapter2.getItemCount();
                ((SearchActivity) callback).updateKeywordCount(i27);
                PreferencesUtil.putValue("keyword", App.instance.gson.toJson(adapter2.items));
                return;
            }
            case 18: {
                RecordsCallback recordsCallback = ((RecordsCallback) this.target);
                List records = (List) this.argument;
                recordsCallback.activity.recordAdapter.addAll(records);
                return;
            }
            case 19: {
                ChaptersCallback chaptersCallback = ((ChaptersCallback) this.target);
                List chapters = (List) this.argument;
                Video1Activity video1Activity = chaptersCallback.activity;
                // Shows the highlights view, hands the chapters to the detail adapter, then calls
                // refreshDetail with 1000L.
                video1Activity.binding.highlights.setVisibility(View.VISIBLE);
                video1Activity.detailAdapter.setChapters(chapters);
                video1Activity.refreshDetail(1000L);
                return;
            }
            case 20: {
                Video1RequestCallback video1RequestCallback = ((Video1RequestCallback) this.target);
                String buyPackage = (String) this.argument;
                // Nothing happens if the activity is already destroyed or finishing. Otherwise any
                // toast is cancelled. A non-null package string opens a PackageDialog built with
                // the user's money value and the first entry selected; null shows a toast and
                // finishes the activity.
                if (!video1RequestCallback.activity.isDestroyed() && !video1RequestCallback.activity.isFinishing()) {

                    ToastUtil.cancel();

                    if (buyPackage != null) {
                        Video1Activity activity5 = video1RequestCallback.activity;

                        if (activity5.isDestroyed() || activity5.isFinishing()) {
                            return;
                        }
                        String potValue = activity5.userInfo.getMoney();
                        PackageDialog packageDialog = new PackageDialog(activity5, potValue, buyPackage);
                        packageDialog.state.selectedIndex = 0;
                        packageDialog.show();
                    } else {
                        ToastUtil.show("获取套餐列表为空");
                        video1RequestCallback.activity.finish();
                    }
                }
                return;
            }
            case 21: {
                VideoActivity videoActivity = ((VideoActivity) this.target);
                DanmakuParser parser = (DanmakuParser) this.argument;
                Log.d("DanmuSearch", "准备加载弹幕到播放器");
                // Each guard logs and returns without loading anything. They check, in this order,
                // for a missing danmaku view, a destroyed activity, no players and no danmaku
                // context.
                if ((DanmakuView) videoActivity.binding.danmakuView == null) {
                    Log.e("DanmuSearch", "mBinding.danmaku 为空！");
                    return;
                }
                Log.d("DanmuSearch", "mBinding.danmaku 不为空");
                if (videoActivity.isDestroyed()) {
                    Log.e("DanmuSearch", "Activity 已销毁");
                    return;
                }
                Log.d("DanmuSearch", "Activity 未销毁");
                if (videoActivity.players == null) {
                    Log.e("DanmuSearch", "mPlayers 为空！");
                    return;
                }
                Log.d("DanmuSearch", "mPlayers 不为空");
                if (videoActivity.danmakuContext == null) {
                    Log.e("DanmuSearch", "mDanmakuContext 为空！");
                    return;
                }
                Log.d("DanmuSearch", "mDanmakuContext 不为空");
                // An exception from release() is only logged; prepare still runs.
                try {
                    videoActivity.binding.danmakuView.release();
                } catch (Exception ex) {
                    Log.w("DanmuSearch", "释放弹幕失败: " + ex.getMessage());
                }
                // The new parser is prepared against the activity's danmaku context. Then the view
                // is shown, the danmaku setting is saved as on, the toggle is activated and
                // danmakuLoaded is set.
                videoActivity.binding.danmakuView.prepare(parser, videoActivity.danmakuContext);
                videoActivity.binding.danmakuView.k();
                videoActivity.binding.danmakuView.setVisibility(View.VISIBLE);
                Setting.putDanmu(true);
                videoActivity.binding.control.danmakuToggle.setActivated(true);
                videoActivity.danmakuLoaded = true;
                Log.d("DanmuSearch", "弹幕加载完成，已标记防止覆盖");
                return;
            }
            case 22: {
                SyncCallback syncCallback = ((SyncCallback) this.target);
                List keepEntities = (List) this.argument;
                VideoActivity.applyRecords(syncCallback.owner, keepEntities);
                return;
            }
            case 23: {
                VideoCallback videoCallback = ((VideoCallback) this.target);
                String buyPackage2 = (String) this.argument;
                // Same flow as case 20, for VideoActivity, with the money value taken from its
                // account instead of userInfo.
                if (!videoCallback.activity.isDestroyed() && !videoCallback.activity.isFinishing()) {

                    ToastUtil.cancel();

                    if (buyPackage2 != null) {
                        VideoActivity activity5 = videoCallback.activity;

                        if (activity5.isDestroyed() || activity5.isFinishing()) {
                            return;
                        }
                        String potValue = activity5.account.getMoney();
                        PackageDialog packageDialog = new PackageDialog(activity5, potValue, buyPackage2);
                        packageDialog.state.selectedIndex = 0;
                        packageDialog.show();
                    } else {
                        ToastUtil.show("获取套餐列表为空");
                        videoCallback.activity.finish();
                    }
                }
                return;
            }
            case 24: {
                DanmuDialog danmuDialog = (DanmuDialog) this.target;
                // The argument is cast to Exception, so only exceptions may be passed here; the
                // progress view is hidden, the empty view shown and the message toasted.
                Throwable throwable = (Exception) this.argument;

                danmuDialog.binding.progress.setVisibility(View.GONE);
                danmuDialog.binding.empty.setVisibility(View.VISIBLE);
                ToastUtil.show("搜索异常: " + throwable.getMessage());
                return;
            }
            case 25: {
                DanmuDialog.SearchCallback searchCallback = (DanmuDialog.SearchCallback) this.target;
                List keepEntity = (List) this.argument;

                searchCallback.dialog.binding.progress.setVisibility(View.GONE);
                // An empty result shows the empty view and hides the list. Otherwise the list is
                // shown, and the adapter's items are replaced by the given list and fully redrawn.
                if (keepEntity.isEmpty()) {
                    searchCallback.dialog.binding.empty.setVisibility(View.VISIBLE);
                    searchCallback.dialog.binding.list.setVisibility(View.GONE);
                    ToastUtil.show("未找到相关内容");
                } else {
                    searchCallback.dialog.binding.list.setVisibility(View.VISIBLE);
                    searchCallback.dialog.binding.empty.setVisibility(View.GONE);
                    DanmuSearchAdapter adapter4 = searchCallback.dialog.adapter;
                    adapter4.items = keepEntity;
                    adapter4.notifyDataSetChanged();
                }
                return;
            }
            case 26: {
                HomeLiveFragment homeLiveFragment = (HomeLiveFragment) this.target;
                WeatherInfo.DailyItem[] liveList = (WeatherInfo.DailyItem[]) this.argument;
                try {
                    // At least three forecast entries are needed; a null or shorter array resets
                    // the forecast instead. Only the first three entries are shown, and each
                    // binding view is null-checked on its own, so missing views are skipped.
                    if (liveList != null && liveList.length >= 3) {
                        if (homeLiveFragment.binding.firstTitle != null) {
                            homeLiveFragment.binding.firstTitle.setText(liveList[0].title);
                        }
                        if (homeLiveFragment.binding.secondTitle != null) {
                            homeLiveFragment.binding.secondTitle.setText(liveList[1].title);
                        }
                        if (homeLiveFragment.binding.thirdTitle != null) {
                            homeLiveFragment.binding.thirdTitle.setText(liveList[2].title);
                        }
                        if (homeLiveFragment.binding.firstSummary != null) {
                            homeLiveFragment.binding.firstSummary.setText(liveList[0].summary());
                        }
                        if (homeLiveFragment.binding.secondSummary != null) {
                            homeLiveFragment.binding.secondSummary.setText(liveList[1].summary());
                        }
                        if (homeLiveFragment.binding.thirdSummary != null) {
                            homeLiveFragment.binding.thirdSummary.setText(liveList[2].summary());
                        }
                        if ((ImageView) homeLiveFragment.binding.firstIcon != null) {
                            homeLiveFragment.binding.firstIcon.setImageResource(NetworkUtils.iconForCode(liveList[0].code));
                        }
                        if ((ImageView) homeLiveFragment.binding.secondIcon != null) {
                            homeLiveFragment.binding.secondIcon.setImageResource(NetworkUtils.iconForCode(liveList[1].code));
                        }
                        if ((ImageView) homeLiveFragment.binding.thirdIcon != null) {
                            homeLiveFragment.binding.thirdIcon.setImageResource(NetworkUtils.iconForCode(liveList[2].code));
                        }
                    } else {
                        homeLiveFragment.resetForecast();
                    }
                } catch (Exception e) {
                    Log.e("SimpleHomeFragment", "更新天气预报显示失败: " + e.getMessage());
                }
                return;
            }
            default: {
                // Every caseId without its own case lands here. The target must be a
                // ResponseCallback: its global payload is converted through JsValues and passed to
                // the JS function held as the argument.
                ResponseCallback responseCallback = ((ResponseCallback) this.target);
                JSFunction jsFunction = (JSFunction) this.argument;
                jsFunction.call(JsValues.convert(responseCallback.global.payload));
            }
        }
    }
}
