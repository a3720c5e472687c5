package crash;

import crashconfig.CrashReport;

/** Shows the crash screen for an uncaught exception, with the config that App sets. */
public final class CrashReportHelper {
    public static CrashReport config = new CrashReport();

    public interface EventListener {
        void onLaunchErrorActivity();

        void onRestartAppFromErrorActivity();

        void onCloseAppFromErrorActivity();
    }
}
