/*
 * Replaces the default uncaught-exception handler so that a crash opens a crash screen, driven by
 * the shared CrashReport settings in config. The handler builds an intent carrying the stack trace
 * as text, a CaocConfig with the display settings and the report itself; the crash screen reads
 * them back through readReport and getErrorDetails. From that screen restartApplication or
 * relaunch start the app again, and exitProcess ends the current process. install must run before
 * a crash for any of this to apply.
 */
package crash;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.ixtevex.android.tv.App;

import crashconfig.CrashReport;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/** Shows the crash screen for an uncaught exception, with the config that App sets. */
public final class CrashReportHelper {
    public static CrashReport config = new CrashReport();

    private static final String EXTRA_REPORT = "crash.report";
    /**
     * Guards install so that a second call does not wrap the handler again.
     */
    private static boolean installed;

    public interface EventListener extends Serializable {
        void onLaunchErrorActivity();

        void onRestartAppFromErrorActivity();

        void onCloseAppFromErrorActivity();
    }

    /** Installs the handler once: an uncaught exception opens config.errorActivityClass with its details, then the process ends. */
    public static void install() {
        if (installed) {
            return;
        }
        installed = true;
        // Kept so that a crash still reaches the earlier handler when the crash screen is turned
        // off or has no activity class.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // Read when the crash happens, so settings changed after install are still used.
            CrashReport report = config;
            if (!report.enabled || report.errorActivityClass == null) {
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
                return;
            }
            Log.e("CustomActivityOnCrash", "App has crashed, opening the crash screen", error);
            // The trace is rendered to text because the intent carries it as a string extra.
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            // Copies four display settings into the library's own config type for the crash
            // screen; the whole report also travels under EXTRA_REPORT.
            CaocConfig shown = new CaocConfig();
            shown.setShowErrorDetails(report.showErrorDetails);
            shown.setShowRestartButton(report.showRestartButton);
            shown.setRestartActivityClass(report.restartActivityClass);
            shown.setErrorDrawable(report.errorDrawable);
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // drops the crashed app's existing task so the crash screen stands alone.
            Intent intent = new Intent(App.instance, report.errorActivityClass)
                    .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace.toString())
                    .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", shown)
                    .putExtra(EXTRA_REPORT, report)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (report.eventListener != null) {
                report.eventListener.onLaunchErrorActivity();
            }
            App.instance.startActivity(intent);
            // The process is killed right after the crash screen is started, so the crashed state
            // is never resumed.
            exitProcess();
        });
    }

    public static CrashReport readReport(Intent intent) {
        // Returns null when the intent carries no report, for example when the screen was not
        // opened by the handler.
        return (CrashReport) intent.getSerializableExtra(EXTRA_REPORT);
    }

    public static String getErrorDetails(Context context, Intent intent) {
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent);
    }

    /** Tells the listener, then starts the app again. */
    public static void restartApplication(Activity activity, CrashReport report) {
        if (report.eventListener != null) {
            report.eventListener.onRestartAppFromErrorActivity();
        }
        relaunch(activity, report);
    }

    /** Starts the restart screen (or the launcher) in a new task, closes the crash screen and ends the process. */
    public static void relaunch(Activity activity, CrashReport report) {
        // Without a restart class this falls back to the package's launch intent, which can be
        // null; in that case nothing is started, but the process still ends.
        Intent intent = report.restartActivityClass != null ? new Intent(activity, report.restartActivityClass)
                : activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.finish();
        if (intent != null) {
            ComponentName component = intent.getComponent();
            // makeRestartActivityTask builds a fresh root task for the component and clears the
            // task that was there.
            activity.startActivity(Intent.makeRestartActivityTask(component));
        }
        exitProcess();
    }

    public static void exitProcess() {
        Process.killProcess(Process.myPid());
    }
}
