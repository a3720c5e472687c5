/*
 * Application singleton that loads a native library when the class loads and keeps the instance,
 * the current activity, a ten-thread pool and a main-thread handler that the static helpers use.
 * On creation it sets up a notification channel, logging, the preference store, statistics, HTTP
 * proxy and DNS, and crash handling. It then tracks the foreground activity through lifecycle
 * callbacks and starts a server in the background. storeStartValues writes fixed preferences and
 * an auth string built from native values, and it fetches the backend config on the pool.
 */
package com.ixtevex.android.tv;

import network.XorStringHelper;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;


import com.baidu.mobstat.StatService;
import com.caverock.androidsvg._u6dfu6e0u6e0u6e0u6e1;
import com.google.gson.Gson;
import com.ixtevex.android.tv.ui.activity.CrashActivity;

import notification.NotificationChannels;
import notification.NotificationManagerWrapper;

import guard.GuardValue;


import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.ProxySelector;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import handler.AsyncHandlers;

import util.LogAdapter;
import util.NativeValues;

import plugin.PluginManager;





import org.chromium.url._u6dfu6e4u6dfu6e2;

import storage.KeyValueStore;

import http.HttpClients;




import app.prefs.PreferencesUtil;
import app.prefs.Setting;

import settings.PreferenceBackend;
import settings.Prefs;

import core.AppContextHolder;

import crash.CrashReportHelper;

import crashconfig.CrashReport;

import logging.LogFormat;
import logging.LogRegistry;

import logcat.LogcatStrategy;

import dns.DnsConfig;

import stats.StatConfig;

public class App extends Application {
    /**
     * Set in the constructor; every static helper dereferences it, so calling one before the App
     * exists throws NullPointerException.
     */
    public static App instance;
    /**
     * Holds the activity last started or resumed, and is cleared to null when that same activity
     * pauses, stops or is destroyed.
     */
    public Activity currentActivity;
    /**
     * When true, the package manager and package name come from the plugin instead of the base
     * context.
     */
    public boolean pluginMode;
    /**
     * Each string is an (offset, length) slice decoded with its own seed, and the slices follow
     * one another: 0+6 ends at 6, 6+13 ends at 19, and 19+63 ends at 82, where buildAuthInfo
     * begins.
     */
    private static final short[] encodedStrings = new short[] {
            713, 723, 705, 714, 720, 659,
            2052, 2093, 2082, 2088, 2080, 2089, 2110, 2063, 2083, 2081, 2108, 2093, 2104,
            476, 487, 488, 491, 485, 492, 425, 509, 486, 425, 480, 487, 511, 486, 482, 492, 425, 449, 488, 487, 493, 485, 492, 507, 417, 453, 486, 486, 505, 492, 507, 421, 425, 458, 488, 485, 485, 491, 488, 490, 482, 421, 425, 491, 486, 486, 485, 492, 488, 487, 416, 425, 490, 486, 487, 506, 509, 507, 508, 490, 509, 486, 507,
            2494, 2535, 2468, 2485, 2485, 2458, 2476, 2465, 2535,
            2559, 2535,
            2778, 2772, 2778, 2713, 2696, 2696, 2727, 2707, 2717, 2689, 2778, 2754, 2778,
            2635, 2629, 2635, 2568, 2585, 2585, 2614, 2568, 2585, 2560, 2635, 2643, 2635,
            326, 328, 326, 265, 272, 270, 315, 271, 257, 285, 326, 350, 326,
            1217, 1181, 1177, 1179, 1180, 1225, 1180, 1226, 1180, 1182,
            2850, 2860, 2850, 2913, 2928, 2928, 2911, 2925, 2913, 2930, 2923, 2850, 2874, 2850,
            833, 859, 841, 834, 856, 768, 847, 834, 853, 768, 856, 836, 768, 795, 491, 485, 491, 420, 445, 419, 406, 426, 417, 424, 423, 423, 428, 421, 491, 499, 491,
            2675, 2680, 2673, 2686, 2686, 2677, 2684, 2639, 2660, 2677, 2659, 2660, 2608, 2671, 2763, 2762, 2761, 2766, 2778, 2755, 2779, -25756, -30375, 2787, 2809, 2794, 2805,
            1127, 1120, 1122, 1130, 1104, 1133, 1146, 1147, 1147, 1120, 1121, 1148,
            1502, 1487, 1487, 1504, 1498, 1544, 1550, 1545, 1561,
            2450, 2435, 2435, 2476, 2448, 2460, 2461, 2453, 2458, 2452
    };

    static {
        // The library name is the first six values; it loads once at class initialization, before
        // any native method can be called, and fails with UnsatisfiedLinkError if the library is
        // absent.
        System.loadLibrary(XorStringHelper.decodeChars(encodedStrings, 0, 6, 677));
    }

    /**
     * The three native results are raw and pass through NativeValues.decode before use.
     */
    public native String getAppIdFromNative();
    public native String getAppKeyFromNative();
    public native String getApiFromNative();

    /**
     * A fixed pool of ten threads; any further tasks queue until a thread frees up.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(10);
    /**
     * An async handler's messages are not held back by synchronous barriers on the main looper.
     */
    public final Handler mainHandler = createAsyncHandler(Looper.getMainLooper());
    public final Gson gson = new Gson();

    // Before API 28 the async Handler is created through the hidden constructor
    private static Handler createAsyncHandler(Looper looper) {
        // From API 28 the public factory builds the async handler, so reflection is only used
        // below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return AsyncHandlers.createAsync(looper);
        try {
            // The hidden (Looper, Callback, boolean) constructor is called with async = true.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // A reflection lookup or access failure is only logged, and control falls through to
            // the plain handler below.
            Log.w(XorStringHelper.decodeChars(encodedStrings, 6, 13, 2124), XorStringHelper.decodeChars(encodedStrings, 19, 63, 393), e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor is unwrapped: unchecked ones are rethrown
            // as they are, and checked ones are wrapped in RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        }
        // Fallback handler without async delivery.
        return new Handler(looper);
    }

    public App() {
        // Assigned first so that later code using the static helpers sees this instance.
        instance = this;
        if (_u6dfu6e4u6dfu6e2._۟ۡۦۥۢ() <= 0) {
            // Long.valueOf throws NumberFormatException if the decoded text is not a decimal
            // number.
            Long value = Long.valueOf(XorStringHelper.decode("P3HDPGLu6mhN7A1"));
            System.out.println(value);
        }
    }

    public static void setCurrentActivity(App app, Activity activity) {
        app.currentActivity = activity;
        // The language is reapplied on every change, including when the activity is cleared to
        // null.
        Setting.applyLanguage(app.getResources(), Setting.getLanguage());
        if (GuardValue.get() >= 0) {
            // Integer.decode accepts decimal, hex or octal text and throws NumberFormatException
            // otherwise.
            Integer value = Integer.decode(XorStringHelper.decode("y7BtwPOEuvU0ZE7Gqgj"));
            System.out.println(value);
        }
    }

    public static void runInBackground(Runnable runnable) {
        // Fire-and-forget: the caller gets no result, and an exception stays on the pool thread.
        instance.executor.execute(runnable);
    }

    /**
     * Builds the string by interleaving decoded fixed pieces with the three native values; the
     * pieces are consecutive slices, 82+11=93, 93+13=106, 106+13=119, and so on up to 199+2=201,
     * where onCreate's slices begin.
     */
    public static String buildAuthInfo() {
        String appId = instance.getAppIdFromNative();
        String appKey = instance.getAppKeyFromNative();
        String api = instance.getApiFromNative();

        String decodedAppId = NativeValues.decode(appId);
        String decodedAppKey = NativeValues.decode(appKey);
        String decodedApi = NativeValues.decode(api);

        return XorStringHelper.decodeChars(encodedStrings, 82, 11, 2501) + decodedAppId
                + XorStringHelper.decodeChars(encodedStrings, 93, 13, 2808) + decodedAppKey
                + XorStringHelper.decodeChars(encodedStrings, 106, 13, 2665) + decodedApi
                + XorStringHelper.decodeChars(encodedStrings, 119, 13, 356)
                + XorStringHelper.decodeChars(encodedStrings, 132, 10, 1272)
                + XorStringHelper.decodeChars(encodedStrings, 142, 14, 2816)
                + XorStringHelper.decodeChars(encodedStrings, 156, 14, 813)
                + XorStringHelper.decodeChars(encodedStrings, 170, 17, 457)
                + XorStringHelper.decodeChars(encodedStrings, 187, 12, 2576)
                + XorStringHelper.decodeChars(encodedStrings, 199, 2, 2578);
    }
    public static void runOnMainThread(Runnable runnable) {
        // Runs on the main thread after the message being handled finishes.
        instance.mainHandler.post(runnable);
    }
    public static void runDelayed(Runnable runnable, long delayMillis) {
        // Removing first means repeated calls reschedule the same runnable instead of stacking it;
        // a negative delay only cancels.
        instance.mainHandler.removeCallbacks(runnable);
        if (delayMillis >= 0) { instance.mainHandler.postDelayed(runnable, delayMillis); }
        if (_u6dfu6e0u6e0u6e0u6e1._۟ۡۧۤۨ() >= 0) {
            String text = XorStringHelper.decode("sJjR9SKOPcpLdzbfBmZX6up0GM");
            System.out.println(text);
        }
    }
    public static void cancelCallbacks(Runnable runnable) {
        instance.mainHandler.removeCallbacks(runnable);
    }
    public static void cancelAllCallbacks(Runnable... runnables) {
        // Accepts any number of runnables, and an empty call does nothing.
        for (Runnable r : runnables) instance.mainHandler.removeCallbacks(r);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A weak reference keeps the holder from pinning the context; this runs before onCreate,
        // so the context is available during creation.
        AppContextHolder.Holder.INSTANCE.contextRef = new WeakReference<>(base);
    }

    @Override
    public final PackageManager getPackageManager() {
        // In plugin mode both the package manager and the package name are taken from the plugin,
        // so the two overrides stay in step.
        return pluginMode ? PluginManager.Holder.INSTANCE.getPlugin().getPackageManager() : getBaseContext().getPackageManager();
    }

    @Override
    public final String getPackageName() {
        return pluginMode ? PluginManager.Holder.INSTANCE.getPlugin().getPackageName() : getBaseContext().getPackageName();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationManagerWrapper notify = new NotificationManagerWrapper(instance);
        Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        NotificationChannel channel = null;
        // Notification channels exist only from API 26, so below that level the channel stays
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = XorStringHelper.decodeChars(encodedStrings, 201, 7, 2735);
            channel = NotificationChannels.create(id, XorStringHelper.decodeChars(encodedStrings, 208, 2, 884), 1);
            NotificationChannels.setDescription(channel, null);
            NotificationChannels.setGroup(channel, null);
            NotificationChannels.setShowBadge(channel, true);
            NotificationChannels.setSound(channel, soundUri, audioAttributes);
            NotificationChannels.enableLights(channel, false);
            NotificationChannels.setLightColor(channel, 0);
            NotificationChannels.setVibrationPattern(channel, null);
            NotificationChannels.enableVibration(channel, false);
        }
        // Same condition as above, so the channel passed here is never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationManagerWrapper.Api26.createNotificationChannel(notify.manager, channel);

        LogFormat.Builder formatBuilder = new LogFormat.Builder();
        // Log lines show no stack frames, no thread info and an empty tag, and fall back to logcat
        // output when no strategy is set.
        formatBuilder.methodCount = 0;
        formatBuilder.showThreadInfo = false;
        formatBuilder.tag = "";
        if (formatBuilder.logStrategy == null) {
            formatBuilder.logStrategy = new LogcatStrategy();
        }
        LogAdapter logAdapter = new LogAdapter(new LogFormat(formatBuilder));
        ((List) LogRegistry.INSTANCE.adapters).add(logAdapter);

        // The store is replaced before storeStartValues, whose Prefs.put calls write through it.
        Prefs.store = null;
        Prefs.store = new KeyValueStore(new PreferenceBackend(this));
        storeStartValues();

        // Initialization with the configured key and channel comes before start.
        StatService.init(this, StatConfig.INSTANCE.getAppKey(), StatConfig.INSTANCE.getChannel());
        StatService.setAuthorizedState(this, true);
        StatService.setForTv(this, true);
        StatService.start(this);

        ProxySelector proxySelector = HttpClients.proxySelector;
        // The shared HTTP client takes the proxy and the DNS-over-HTTPS setting from the saved
        // preferences.
        HttpClients.Holder.INSTANCE.setProxy(Setting.getProxy());
        HttpClients.Holder.INSTANCE.setDns(DnsConfig.parse(Setting.getDoh()));

        // Copy the current crash config, then override the background mode and the error screen
        CrashReport current = CrashReportHelper.config;
        CrashReport crashConfig = new CrashReport();
        int backgroundMode = current.backgroundMode;
        crashConfig.enabled = current.enabled;
        crashConfig.showErrorDetails = current.showErrorDetails;
        crashConfig.showRestartButton = current.showRestartButton;
        crashConfig.logErrorOnRestart = current.logErrorOnRestart;
        crashConfig.trackActivities = current.trackActivities;
        crashConfig.minTimeBetweenCrashesMs = current.minTimeBetweenCrashesMs;
        crashConfig.errorDrawable = current.errorDrawable;
        crashConfig.eventListener = current.eventListener;
        crashConfig.restartActivityClass = current.restartActivityClass;
        crashConfig.crashDataCollector = current.crashDataCollector;
        // Unlike the other fields, these two are set rather than copied, and the new config is
        // assigned before install() runs.
        crashConfig.backgroundMode = 0;
        crashConfig.errorActivityClass = CrashActivity.class;
        CrashReportHelper.config = crashConfig;
        CrashReportHelper.install();

        // Created, started and resumed switch tracking to the activity; paused, stopped and
        // destroyed clear it only for the tracked one, so if A resumes, then B resumes, and then A
        // stops, B stays current.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                                               @Override
                                               public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                                                   if (activity != instance.currentActivity) {
                                                       setCurrentActivity(App.this, activity);
                                                   }
                                               }

                                               @Override
                                               public final void onActivityStarted(Activity activity) {
                                                   if (activity != instance.currentActivity) {
                                                       setCurrentActivity(App.this, activity);
                                                   }

                                               }
                                               @Override
                                               public final void onActivityResumed(Activity activity) {
                                                   if (activity != instance.currentActivity) {
                                                       setCurrentActivity(App.this, activity);
                                                   }
                                               }
                                               @Override
                                               public final void onActivityPaused(Activity activity) {
                                                   if (activity == instance.currentActivity) {
                                                       setCurrentActivity(App.this, null);
                                                   }
                                               }
                                               @Override
                                               public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                                               }
                                               @Override
                                               public final void onActivityStopped(Activity activity) {
                                                   if (activity == instance.currentActivity) {
                                                       setCurrentActivity(App.this, null);
                                                   }
                                               }
                                               @Override
                                               public final void onActivityDestroyed(Activity activity) {
                                                   if(activity == instance.currentActivity) {
                                                       setCurrentActivity(App.this, null);
                                                   }
                                               }
                                           }
        );

        // The server starts on the pool so onCreate does not block on it.
        runInBackground(server.Server.Holder.INSTANCE::startServer);
    }

    /** Told when the backend's config has been stored. */
    public static final utils.Notifier configListener = new utils.Notifier();

    /** The values stored at each start, and the backend's config: written again after a reset clears the settings. */
    public static void storeStartValues() {
        // Calls the native methods through instance, so it needs the App to be constructed and the
        // library loaded.
        String appInfo = buildAuthInfo();

        // These four keys are written on every start, replacing earlier values.
        PreferencesUtil.putValue(XorStringHelper.decodeChars(encodedStrings, 210, 4, 2704), 0);
        PreferencesUtil.putValue(XorStringHelper.decodeChars(encodedStrings, 214, 12, 1039), "");
        Prefs.put(XorStringHelper.decodeChars(encodedStrings, 226, 5, 1471), XorStringHelper.decodeChars(encodedStrings, 231, 4, 1660));
        Prefs.put(XorStringHelper.decodeChars(encodedStrings, 235, 10, 2547), appInfo);

        // The backend's config (notice, about, services) and its admin url, fetched from the native api value.
        String api = NativeValues.decode(instance.getApiFromNative());
        // The request runs on the pool; the API value is joined directly with "api/config", so it
        // must end in a slash.
        runInBackground(() -> {
            try {
                String config = HttpClients.fetch(api + "api/config");
                PreferencesUtil.putValue("custom_config", config);
                // A missing adm_url throws, and the exception is caught after custom_config has
                // already been stored; listeners are told only when both values are saved.
                PreferencesUtil.putValue("adm_url", new org.json.JSONObject(config).getString("adm_url"));
                configListener.notifyChanged();
            } catch (Exception e) {
                // Failures only log, leaving any earlier stored config in place.
                Log.w("App", "config not loaded: " + e.getMessage());
            }
        });
    }
}
