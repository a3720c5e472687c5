/*
 * Holds the crash screen's settings. CrashReportHelper reads them when a crash happens and sends
 * them in the crash intent, which is why the class is Serializable.
 */
package crashconfig;

import android.app.Activity;

import crash.CrashReportHelper;

/** The crash screen's settings. */
public final class CrashReport implements java.io.Serializable {
    public int backgroundMode = 1;
    public boolean enabled = true;
    public boolean showErrorDetails = true;
    public boolean showRestartButton = true;
    public boolean logErrorOnRestart = true;
    public boolean trackActivities = false;
    public int minTimeBetweenCrashesMs = 3000;
    public Integer errorDrawable;
    public Class<? extends Activity> errorActivityClass;
    public Class<? extends Activity> restartActivityClass;
    /**
     * EventListener extends Serializable so that this field can travel with the report inside the
     * intent.
     */
    public CrashReportHelper.EventListener eventListener;
    public Object crashDataCollector;
}
