/*
 * Bundles many small UI actions into one Runnable. run() casts the target to the type its kind
 * requires and performs one action; kinds with no case use the ScrollTarget scroll. Errors are not
 * wrapped, except in case 9, where reflective failures become IllegalStateException. Case 3
 * carries its own fallback for recreating an activity, driven by the local handled flag.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h1_2;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.google.net.cronet.okhttptransport.CronetInterceptor;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.CardActivationActivity;
import com.ixtevex.android.tv.ui.activity.CastActivity;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;
import com.ixtevex.android.tv.ui.activity.UserActivity;
import com.ixtevex.android.tv.ui.activity.Video1Activity;
import com.ixtevex.android.tv.ui.custom.ProgressLayout;

import analytics.EventCollector;
import analytics.EventListener;
import analytics.EventTask;
import databinding.CastControlBinding;
import app.callbacks.CardDeviceInfoCallback;
import app.callbacks.CardActivationErrorCallback;
import app.callbacks.HomeLoadCallback;
import app.callbacks.UserPackageCallback;
import checks.NullChecks;
import files.FileUtil;
import app.home.LoginClient;
import lists.ListAdapterHolder;
import lists.ScrollTarget;
import media.PlayerWrapper;
import playback.PlaybackSession;
import player.PlaybackController;
import app.model.PlayerSettings;
import app.prefs.PreferencesUtil;
import recreate.RecreateHelper;
import recreate.StopCheckTask;
import recreate.UnregisterTask;
import source.LoadablePeriod;
import startup.LiveLauncher;
import stream.SampleStreamWrapper;
import stream.StreamPeriod;
import tasks.DeferredAction;
import app.util.ToastUtil;
import video.SurfaceViewHost;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

// Runs one of several posted UI tasks, selected by kind, on the given target.
public final class UiTaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public UiTaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // Starts at 1 and is set to 0 on every path where the reflective relaunch did not happen.
      // That value triggers a plain recreate() at the end of case 3.
      int handled = 1;
      switch(this.kind) {
      case 0:
         ReportTask.execute((ReportTask)this.target);
         break;
      case 1:
         ((Toolbar)this.target).showOverflowMenu();
         break;
      case 2:
         ((h1_2)this.target).a();
         break;
      case 3:
         Activity activity = (Activity)this.target;
         // A finishing activity is left alone, with no relaunch and no recreate.
         if (!activity.isFinishing()) {
            Class<?> threadClass = RecreateHelper.activityThreadClass;
            // From API 28 the platform recreate() is used directly and the reflective path is
            // skipped.
            if (Build.VERSION.SDK_INT >= 28) {
               activity.recreate();
            } else if ((!RecreateHelper.needsRelaunch() || RecreateHelper.relaunchMethod != null)
                  && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
               // Before API 28 the activity is relaunched through reflection; on any failure recreate() is used.
               try {
                  // The token and main thread are read through reflected fields. If either is
                  // null, the reflective path is abandoned and recreate() runs instead.
                  Object token = RecreateHelper.tokenField.get(activity);
                  if (token != null) {
                     Object mainThread = RecreateHelper.mainThreadField.get(activity);
                     if (mainThread != null) {
                        Application application = activity.getApplication();
                        RecreateHelper.LifecycleCheck lifecycleCheck = new RecreateHelper.LifecycleCheck(activity);
                        // The lifecycle check is registered before the relaunch, and a
                        // StopCheckTask carrying the token is posted to the main handler. An
                        // UnregisterTask posted afterwards removes the check on both success and
                        // failure.
                        application.registerActivityLifecycleCallbacks(lifecycleCheck);
                        Handler mainHandler = RecreateHelper.mainHandler;
                        mainHandler.post(new StopCheckTask(lifecycleCheck, token));
                        try {
                           if (RecreateHelper.needsRelaunch()) {
                              Method relaunchMethod = RecreateHelper.relaunchMethod;
                              // Nine arguments are passed positionally in the order the reflected
                              // relaunch method takes them, with the token first.
                              Object[] args = new Object[9];
                              args[0] = token;
                              args[1] = null;
                              args[2] = null;
                              args[3] = 0;
                              Boolean no = Boolean.FALSE;
                              args[4] = no;
                              args[5] = null;
                              args[6] = null;
                              args[7] = no;
                              args[8] = no;
                              relaunchMethod.invoke(mainThread, args);
                           } else {
                              activity.recreate();
                           }
                        } catch (Throwable e) {
                           // Unregistering is still posted on failure. The error is then rethrown,
                           // caught by the outer block, and handled becomes 0, so recreate() runs.
                           RecreateHelper.mainHandler.post(new UnregisterTask(application, lifecycleCheck));
                           throw e;
                        }

                        mainHandler.post(new UnregisterTask(application, lifecycleCheck));
                     } else {
                        handled = 0;
                     }
                  } else {
                     handled = 0;
                  }
               } catch (Throwable e) {
                  handled = 0;
               }
            } else {
               handled = 0;
            }

            if (handled == 0) {
               activity.recreate();
            }
         }
         break;
      case 4:
         androidx.lifecycle.m_2 lifecycleOwner = (androidx.lifecycle.m_2)this.target;
         androidx.lifecycle.m_2.b_2 lifecycleInit = androidx.lifecycle.m_2.i;
         NullChecks.checkNotNullParameter(lifecycleOwner, "this$0");
         if (lifecycleOwner.b == 0) {
            lifecycleOwner.c = true;
            lifecycleOwner.f.f(androidx.lifecycle.g.a_2.ON_PAUSE);
         }

         if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
            lifecycleOwner.f.f(androidx.lifecycle.g.a_2.ON_STOP);
            lifecycleOwner.d = true;
         }
         break;
      case 5:
         EventCollector collector = (EventCollector)this.target;
         // One event time stamps both the event and its EventTask. The listeners are released only
         // after the event is sent, so they still receive it.
         EventListener.EventStamp eventStamp = collector.currentEventTime();
         collector.sendEvent(eventStamp, 1028, new EventTask(eventStamp, 1));
         collector.listeners.release();
         break;
      case 6:
         ((StreamPeriod.WrapperCallback)((SampleStreamWrapper.Callback)this.target)).onPrepared();
         break;
      case 7:
         androidx.media3.exoplayer.rtsp.f_2.e((androidx.media3.exoplayer.rtsp.f_2)this.target);
         break;
      case 8:
         ((HandlerThread)this.target).quit();
         break;
      case 9:
         SsMediaSource ssSource = (SsMediaSource)this.target;
         try {
            // startLoadingManifest is private, so it is invoked by reflection. Any reflective
            // failure, including an exception thrown inside the method, becomes an
            // IllegalStateException carrying the cause.
            java.lang.reflect.Method startLoadingManifest = SsMediaSource.class.getDeclaredMethod("startLoadingManifest");
            startLoadingManifest.setAccessible(true);
            startLoadingManifest.invoke(ssSource);
         } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
         }
         break;
      case 10:
         ((LoadablePeriod)this.target).ready = true;
         break;
      case 11:
         SurfaceViewHost videoDecoderOutputBufferRenderer = (SurfaceViewHost)this.target;
         Surface surface = videoDecoderOutputBufferRenderer.surface;
         // Listeners hear of destruction only when a surface exists, and before anything is
         // released. The texture is released before the surface.
         if (surface != null) {
            for(SurfaceViewHost.SurfaceListener listener : videoDecoderOutputBufferRenderer.listeners) {
               listener.onSurfaceDestroyed();
            }
         }

         SurfaceTexture surfaceTexture = videoDecoderOutputBufferRenderer.surfaceTexture;
         if (surfaceTexture != null) {
            surfaceTexture.release();
         }

         if (surface != null) {
            surface.release();
         }

         // Both fields are nulled after release, so a later run of this task skips the listeners
         // and both release calls.
         videoDecoderOutputBufferRenderer.surfaceTexture = null;
         videoDecoderOutputBufferRenderer.surface = null;
         break;
      case 12:
         NullChecks.checkNotNullParameter(null, "this$0");
         throw null;
      case 13:
         androidx.room.d_2 invalidationClient = (androidx.room.d_2)this.target;
         NullChecks.checkNotNullParameter(invalidationClient, "this$0");
         try {
            if (false) {
               throw (RemoteException) null;
            }

            androidx.room.b_2 service = invalidationClient.f;
            // With f null nothing is registered. A RemoteException from b(...) is logged as a
            // warning and not rethrown.
            if (service != null) {
               invalidationClient.d = service.b(invalidationClient.g, invalidationClient.a);
               androidx.room.c_2 tracker = invalidationClient.b;
               androidx.room.c_2.c_3 observer = invalidationClient.e;
               // An unset observer fails through throwUninitialized before tracker.a is called.
               if (observer == null) {
                  NullChecks.throwUninitialized("observer");
                  throw null;
               }

               tracker.a(observer);
            }
         } catch (RemoteException e) {
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
         }
         break;
      case 14:
         DeferredAction deferredAction = (DeferredAction)this.target;
         NullChecks.checkNotNullParameter(deferredAction, "this$0");
         deferredAction.action.trigger();
         break;
      case 15:
         ((com.google.android.material.timepicker.c_2)this.target).j();
         break;
      case 16:
         CronetInterceptor.b((CronetInterceptor)this.target);
         break;
      case 17:
         Objects.requireNonNull((LiveLauncher)this.target);
         // boot_live is cleared before LiveActivity starts, so this launch does not repeat until
         // the preference is set again.
         PreferencesUtil.putValue("boot_live", Boolean.FALSE);
         LiveActivity.start(App.instance);
         break;
      case 18:
         PlayerSettings.updateAll((List)this.target);
         break;
      case 19:
         PlaybackSession playbackSession = (PlaybackSession)this.target;
         PlayerWrapper player = playbackSession.player;
         // The player is released only if present, but the session is reset in every case.
         if (player != null) {
            player.release();
         }

         playbackSession.reset();
         break;
      case 20:
         PlaybackController controller = (PlaybackController)this.target;
         int controllerInit = PlaybackController.classInit;
         // The position is read from whichever engine is active and present, with Exo checked
         // first. If neither applies, position keeps its previous value.
         if (controller.isExo() && controller.exoPlayer != null) {
            controller.position = controller.exoPlayer.getCurrentPosition();
            return;
         }

         if (controller.isIjk() && controller.ijkView != null) {
            controller.position = controller.ijkView.getCurrentPosition();
            return;
         }
         break;
      case 21:
         ToastUtil.show(((Exception)this.target).getMessage());
         break;
      case 22:
         TextView deviceIdView = ((CardActivationActivity)this.target).deviceIdView;
         // The placeholder text is set only when the view exists.
         if (deviceIdView != null) {
            deviceIdView.setText("设备ID: 加载中...");
         }
         break;
      case 23:
         CardActivationActivity cardActivity = ((CardActivationErrorCallback)this.target).activity;
         int cardInit = CardActivationActivity.classInit;
         Objects.requireNonNull(cardActivity);
         (new LoginClient()).requestDeviceInfo(new CardDeviceInfoCallback(cardActivity));
         break;
      case 24:
         CastActivity castActivity = (CastActivity)this.target;
         // Focus moves to the action control first. Then refreshTask is scheduled 800 ms later
         // through App.runDelayed.
         FileUtil.focusView(((CastControlBinding)castActivity.binding.controls).actionView);
         App.runDelayed(castActivity.refreshTask, 800L);
         break;
      case 25:
         HomeActivity homeActivity = ((HomeLoadCallback)this.target).activity;
         int homeInit = HomeActivity.classInit;
         ((ProgressLayout)homeActivity.getBinding().content.progress).setState(1);
         break;
      case 26:
         UserActivity userActivity = (UserActivity)this.target;
         int userInit = UserActivity.classInit;
         Objects.requireNonNull(userActivity);
         (new LoginClient()).requestPackages(new UserPackageCallback(userActivity));
         break;
      case 27:
         View loadingView = (LinearLayout)this.target;
         int videoInit = Video1Activity.classInit;
         // Hides the loading view without freeing space, since GONE removes it from layout.
         loadingView.setVisibility(View.GONE);
         break;
      case 28:
         ((ListAdapterHolder.ScrollHelper)this.target).refresh();
         break;
      default:
         // Reached for kinds above 28 or below 0. The recycler scrolls to the position stored on
         // the target's item.
         ScrollTarget scrollTarget = (ScrollTarget)this.target;
         scrollTarget.binding.recycler.scrollToPosition(scrollTarget.item.position);
      }

   }
}
