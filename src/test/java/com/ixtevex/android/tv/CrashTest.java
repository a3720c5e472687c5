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
    static final List<String> events = new ArrayList<>();

    static final class Recorder implements CrashReportHelper.EventListener {
        public void onLaunchErrorActivity() { events.add("launch"); }
        public void onRestartAppFromErrorActivity() { events.add("restart"); }
        public void onCloseAppFromErrorActivity() { events.add("close"); }
    }

    private CrashActivity crash(RuntimeException error) {
        ShadowProcess.clearKilledProcesses();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        return Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
    }

    /** S4a: an uncaught exception opens the crash screen with the error's details. */
    @Test
    public void uncaughtExceptionOpensCrashScreen() {
        CrashReportHelper.config.eventListener = new Recorder();
        events.clear();
        CrashActivity activity = crash(new IllegalStateException("boom on main"));
        assertFalse(activity.isFinishing());
        assertEquals(List.of("launch"), events);
        assertNotNull(CrashReportHelper.readReport(activity.getIntent()));
        assertTrue(CrashReportHelper.getErrorDetails(activity, activity.getIntent()).contains("boom on main"));
        assertEquals(View.VISIBLE, activity.findViewById(com.fsttaf.viq.R.id.customactivityoncrash_error_activity_more_info_button).getVisibility());
    }

    /** S4b restart: tells the listener, starts the restart screen in a new task, closes and ends the process. */
    @Test
    public void restartRelaunchesApp() {
        CrashReportHelper.config.restartActivityClass = CrashActivity.class;
        CrashReportHelper.config.eventListener = new Recorder();
        CrashActivity activity = crash(new IllegalStateException("boom"));
        events.clear();
        ShadowProcess.clearKilledProcesses();
        CrashReport report = CrashReportHelper.readReport(activity.getIntent());
        CrashReportHelper.restartApplication(activity, report);
        assertEquals(List.of("restart"), events);
        assertTrue(activity.isFinishing());
        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
