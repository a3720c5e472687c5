/*
 * Packs many small deferred actions into one Runnable. The constructor stores a target and an
 * integer kind, and run() casts the target to the type that kind expects and performs one action
 * on it. A kind paired with the wrong target type fails with ClassCastException. Every Throwable,
 * including checked ones from reflection and Closeable.close, leaves run() unchanged through
 * sneakyThrow.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h1_2;
import androidx.media3.exoplayer.dash.DashMediaSource;

import com.google.android.material.sidesheet.SettleTask;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.NoticeCardActivity;
import com.ixtevex.android.tv.ui.activity.RankingActivity;
import com.ixtevex.android.tv.ui.custom.CustomRecyclerView;
import com.ixtevex.android.tv.ui.custom.CustomSeekView;
import com.ixtevex.android.tv.ui.custom.CustomTypeView;

import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import checks.NullChecks;
import app.manager.DialogManager;
import drag.DragHelper;
import executors.ExecutorHolder;
import textfield.ActionDialog;
import textfield.SearchFieldHolder;
import lists.DetailLoader;
import lists.ListAdapterHolder;
import lists.ListPage;
import lists.ListRunnable;
import lists.SearchDialog;
import player.PlaybackController;
import app.model.PlayerSettings;
import app.prefs.Setting;
import session.Session;
import session.SessionManager;
import settings.Prefs;
import source.LoadablePeriod;
import source.Period;
import stream.SampleStreamWrapper;
import sync.ResultPublisher;
import tasks.PostedAction;
import app.util.ToastUtil;

// Runs one of several posted tasks, selected by kind, on the given target.
public final class TaskRunnable implements Runnable {
   /**
    * Selects the case in run(). Values without a case, such as 13 or anything above 28, fall to
    * the default ListPage scroll.
    */
   public final int kind;
   public final Object target;

   public TaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      try {
         switch(this.kind) {
         case 0:
            ActivityHost.PendingRunExecutor runExecutor = (ActivityHost.PendingRunExecutor)this.target;
            // The pending runnable is cleared only after it returns. If it throws, the field stays
            // set and the runnable remains pending.
            Runnable pendingRunnable = runExecutor.pendingRunnable;
            if (pendingRunnable != null) {
               pendingRunnable.run();
               runExecutor.pendingRunnable = null;
            }
            break;
         case 1:
            ((Toolbar)this.target).invalidateMenu();
            break;
         case 2:
            ((h1_2)this.target).c(false);
            break;
         case 3:
            ((androidx.emoji2.text.f_2.b_2)this.target).c();
            break;
         case 4:
            DashMediaSource dashSource = (DashMediaSource)this.target;
            // processManifest is private on DashMediaSource, so it is looked up by reflection and
            // made accessible before the call. A missing method surfaces as NoSuchMethodException
            // through sneakyThrow.
            java.lang.reflect.Method processManifest = DashMediaSource.class.getDeclaredMethod("processManifest", boolean.class);
            processManifest.setAccessible(true);
            processManifest.invoke(dashSource, false);
            break;
         case 5:
            SessionManager.SessionReference reference = (SessionManager.SessionReference)this.target;
            // The released flag stops a second release. The session, if any, is released with the
            // reference's dispatcher, the reference is removed from its outer manager's list, and
            // only then is it marked released.
            if (!reference.released) {
               Session session = reference.session;
               if (session != null) {
                  session.release(reference.dispatcher);
               }

               reference.this$0.references.remove(reference);
               reference.released = true;
            }
            break;
         case 6:
            SampleStreamWrapper streamWrapper = (SampleStreamWrapper)this.target;
            // The flag is set first so that maybeFinishPrepare observes the built queues.
            streamWrapper.queuesBuilt = true;
            streamWrapper.maybeFinishPrepare();
            break;
         case 7:
            LoadablePeriod period = (LoadablePeriod)this.target;
            // Released periods are skipped. Otherwise a null callback fails fast in requireNonNull
            // before any load is requested.
            if (!period.released) {
               Period.Callback periodCallback = period.callback;
               Objects.requireNonNull(periodCallback);
               periodCallback.onContinueLoadingRequested(period);
            }
            break;
         case 8:
            androidx.media3.ui.b_2 controlView = (androidx.media3.ui.b_2)this.target;
            float[] speeds = androidx.media3.ui.b_2.O0;
            controlView.p();
            break;
         case 9:
            androidx.profileinstaller.c_2.c((Context)this.target, ExecutorHolder.executor, androidx.profileinstaller.c_2.a, false);
            break;
         case 10:
            NullChecks.checkNotNullParameter(null, "this$0");
            throw null;
         case 11:
            androidx.room.c_2 tracker = (androidx.room.c_2)this.target;
            // The tracker lock is taken first and the observed-tables lock second. The statement
            // is closed while the tracker lock is still held, and an IOException from close
            // propagates through sneakyThrow.
            synchronized(tracker.l) {
               tracker.g = false;
               androidx.room.c_2.b_2 observedTables = tracker.i;
               synchronized(observedTables) {
                  Arrays.fill(observedTables.b, false);
                  observedTables.d = true;
               }

               Closeable statement = tracker.h;
               if (statement != null) {
                  statement.close();
               }
            }
            break;
         case 12:
            PostedAction postedAction = (PostedAction)this.target;
            NullChecks.checkNotNullParameter(postedAction, "this$0");
            postedAction.action.perform();
            break;
         case 14:
            SettleTask settleTask = (SettleTask)this.target;
            settleTask.b = false;
            DragHelper dragHelper = settleTask.this$0.i;
            // Each time continueSettling reports more work, the same stored value is passed to
            // a(...). When settling ends, or when there is no drag helper, z(...) runs only if the
            // sheet's h equals 2.
            if (dragHelper != null && dragHelper.continueSettling()) {
               settleTask.a(settleTask.a);
            } else {
               SettleTask.Sheet behavior = settleTask.this$0;
               if (behavior.h == 2) {
                  behavior.z(settleTask.a);
               }
            }
            break;
         case 15:
            ((ActionDialog)this.target).setActive(true);
            break;
         case 16:
            SearchFieldHolder fieldHolder = (SearchFieldHolder)this.target;
            // The popup state is read once and used for both the update call and the stored flag.
            // updatePopupState runs before popupShowing is overwritten, so during that call the
            // field still holds the previous state.
            boolean popupShowing = fieldHolder.inputView.isPopupShowing();
            fieldHolder.updatePopupState(popupShowing);
            fieldHolder.popupShowing = popupShowing;
            break;
         case 17:
            ((TextInputLayout)this.target).getEditText().requestLayout();
            break;
         case 18:
            PlayerSettings.update((PlayerSettings)this.target);
            break;
         case 19:
            PlaybackController controller = (PlaybackController)this.target;
            // Nothing happens without a danmaku view. The view is moved to the player's current
            // position only when danmaku exists and d() is true. Then k() or c() is chosen by
            // Setting.isDanmu().
            if (controller.danmakuView != null) {
               if (controller.hasDanmaku() && controller.danmakuView.d()) {
                  controller.danmakuView.l(controller.getPosition());
               }

               if (Setting.isDanmu()) {
                  controller.danmakuView.k();
               } else {
                  controller.danmakuView.c();
               }
            }
            break;
         case 20:
            ToastUtil.show(((Exception)this.target).getMessage());
            break;
         case 21:
            Activity homeActivity = ((HomeActivity.StartupCallback)this.target).activity;
            int homeInit = HomeActivity.classInit;
            Objects.requireNonNull(homeActivity);
            // The notice screen opens only if no dialog is showing, the stored custom_config JSON
            // has a non-empty notice, and today's date differs from notice_disable_date.
            if (!DialogManager.showing) {
               String config = Prefs.get("custom_config", "{}");
               String notice;
               try {
                  // The default "{}" skips parsing. Malformed JSON is logged and treated as no
                  // notice, so the screen is not opened.
                  if (!config.equals("{}")) {
                     notice = (new JSONObject(config)).optString("notice", "");
                  } else {
                     notice = "";
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
                  notice = "";
               }

               if (!TextUtils.isEmpty(notice)) {
                  // Both dates are compared as plain yyyy-MM-dd strings, so a stored date
                  // suppresses the notice only on that same day; on the next day the strings
                  // differ and the notice opens again.
                  String today = (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(new Date());
                  String disabledDate = (String)Prefs.get("notice_disable_date", "");
                  if (!today.equals(disabledDate)) {
                     homeActivity.startActivity(new Intent(homeActivity, NoticeCardActivity.class));
                  }
               }
            }
            break;
         case 22:
            Toast.makeText(((RankingActivity.LoadCallback)this.target).activity, "数据格式不支持", Toast.LENGTH_SHORT).show();
            break;
         case 23:
            ResultPublisher publisher = (ResultPublisher)this.target;
            publisher.target.publish(publisher.result);
            break;
         case 24:
            CustomSeekView seekView = (CustomSeekView)this.target;
            int seekInit = CustomSeekView.classInit;
            seekView.refresh();
            break;
         case 25:
            ((CustomTypeView)this.target).busy = false;
            break;
         case 26:
            ListAdapterHolder holder = (ListAdapterHolder)this.target;
            // Only a non-empty list is scrolled. It jumps to position 0 and, 50 ms later, a
            // ListRunnable of kind 1 runs on the same holder.
            if (holder.adapter.getItemCount() > 0) {
               holder.recyclerView.scrollToPosition(0);
               holder.recyclerView.postDelayed(new ListRunnable(holder, 1), 50L);
            }
            break;
         case 27:
            SearchDialog.SearchCallback searchCallback = (SearchDialog.SearchCallback)this.target;
            // On a failed search the loading view is hidden and the retry layout shown before the
            // toast, leaving the dialog ready for another attempt.
            searchCallback.dialog.binding.loading.setVisibility(View.GONE);
            searchCallback.dialog.binding.retryLayout.setVisibility(View.VISIBLE);
            ToastUtil.show("搜索失败，请重试");
            break;
         case 28:
            DetailLoader detailLoader = (DetailLoader)this.target;
            // The loading view is hidden even though no detail was found, so the dialog stops
            // showing progress.
            detailLoader.dialog.binding.loading.setVisibility(View.GONE);
            ToastUtil.show("未找到视频详细信息");
            break;
         default:
            ((CustomRecyclerView)((ListPage)this.target).binding.recycler).scrollToPosition(0);
         }
      } catch (Throwable thrown) {
         // Runnable.run cannot declare checked exceptions, so every Throwable is rethrown as the
         // same object rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from Closeable.close) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw at the call site.
      throw (T) thrown;
   }
}
