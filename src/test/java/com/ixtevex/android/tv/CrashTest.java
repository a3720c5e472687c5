/*
 * Tests the crash flow under Robolectric: an exception passed to the installed default uncaught
 * handler must start CrashActivity and kill the process, and the crash screen's buttons must
 * report to the listener, relaunch or close the app. The tests share the static events list and
 * the static CrashReportHelper.config. Each test sets the config fields it relies on before
 * calling crash(), and clears events at the point after which it checks recorded calls.
 */
package com.ixtevex.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.CrashActivity;

import crash.CrashReportHelper;
import crashconfig.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    /**
     * Static so the static nested Recorder can append to it; it lives across tests, so each test
     * clears it before the step it checks.
     */
    static final List<String> events = new ArrayList<>();

    static final class Recorder implements CrashReportHelper.EventListener {
        public void onLaunchErrorActivity() { events.add("launch"); }
        public void onRestartAppFromErrorActivity() { events.add("restart"); }
        public void onCloseAppFromErrorActivity() { events.add("close"); }
    }

    /**
     * Feeds the error straight to the default handler on the test thread, then builds
     * CrashActivity from the intent that handler started, so the screen reads the same report the
     * handler stored.
     */
    private CrashActivity crash(RuntimeException error) {
        // Clears earlier kill records so wasKilled below reflects only this crash.
        ShadowProcess.clearKilledProcesses();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        return Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
    }

    /** An uncaught exception opens the crash screen with the error's details. */
    @Test
    public void uncaughtExceptionOpensCrashScreen() {
        // Set before crash() so the handler's launch of the crash screen is recorded.
        CrashReportHelper.config.eventListener = new Recorder();
        // Cleared after the listener is set and before the crash, so events holds only this
        // crash's calls.
        events.clear();
        CrashActivity activity = crash(new IllegalStateException("boom on main"));
        assertFalse(activity.isFinishing());
        assertEquals(List.of("launch"), events);
        assertNotNull(CrashReportHelper.readReport(activity.getIntent()));
        assertTrue(CrashReportHelper.getErrorDetails(activity, activity.getIntent()).contains("boom on main"));
        // With default config the more-info button is visible, which the details test relies on.
        assertEquals(View.VISIBLE, activity.findViewById(com.fsttaf.viq.R.id.customactivityoncrash_error_activity_more_info_button).getVisibility());
    }

    private static View button(CrashActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** Restart: tells the listener, starts the restart screen in a new task, closes and ends the process. */
    @Test
    public void restartRelaunchesApp() {
        CrashReportHelper.config.restartActivityClass = CrashActivity.class;
        CrashReportHelper.config.showRestartButton = true;
        CrashReportHelper.config.eventListener = new Recorder();
        CrashActivity activity = crash(new IllegalStateException("boom"));
        // Clears the crash's own "launch" event and kill record, so the assertions below see only
        // what the restart click caused.
        events.clear();
        ShadowProcess.clearKilledProcesses();
        button(activity, com.fsttaf.viq.R.id.customactivityoncrash_error_activity_restart_button).performClick();
        assertEquals(List.of("restart"), events);
        assertTrue(activity.isFinishing());
        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart screen must replace the old task rather than stack on it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Close (a report without restart), details and copy, the option that empties the cache, drops the config and relaunches. */
    @Test
    public void closeDetailsCopyAndOptions() {
        // With restart hidden, the restart button acts as close, which the final click checks
        // through the "close" event.
        CrashReportHelper.config.showRestartButton = false;
        CrashReportHelper.config.eventListener = new Recorder();
        CrashActivity activity = crash(new IllegalStateException("boom details"));
        button(activity, com.fsttaf.viq.R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        android.app.Dialog details = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) details.findViewById(android.R.id.message)).getText().toString().contains("boom details"));
        ((androidx.appcompat.app.AlertDialog) details).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs posted work so the copy to the clipboard and its toast have happened before they
        // are checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("boom details"));
        assertEquals(activity.getString(com.fsttaf.viq.R.string.customactivityoncrash_error_activity_error_details_copied), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A non-empty value, so the isEmpty check after the click shows the option dropped it.
        app.prefs.PreferencesUtil.putValue("custom_config", "{}");
        android.view.ViewGroup buttons = (android.view.ViewGroup) button(activity, com.fsttaf.viq.R.id.customactivityoncrash_error_activity_restart_button).getParent();
        // The option that drops the config is the last child in the restart button's row.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        assertTrue(app.prefs.PreferencesUtil.getString2("custom_config").isEmpty());
        assertTrue(activity.isFinishing());
        // Cleared so only the close click's event and kill are counted.
        events.clear();
        ShadowProcess.clearKilledProcesses();
        button(activity, com.fsttaf.viq.R.id.customactivityoncrash_error_activity_restart_button).performClick();
        assertEquals(List.of("close"), events);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
