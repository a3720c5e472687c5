/*
 * Prints what the app's launcher screen shows, with no asserts. It starts the backend, waits for
 * its address to appear under adm_url, finds the launcher activity through the package manager,
 * builds that activity and prints the visible text of its view tree. If no activity matches the
 * launcher intent, the test prints a note and returns.
 */
package com.ixtevex.android.tv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.prefs.PreferencesUtil;
import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the host's part only. It brings up the backend stand-in; Robolectric creates the
 * Application from the manifest; this launches the manifest's launcher activity and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Polls up to 50 times with 100 ms sleeps, so it waits at most about 5 seconds. It then
        // prints whatever is stored, which may still be empty.
        for (int i = 0; i < 50 && PreferencesUtil.getString2("adm_url").isEmpty(); i++) Thread.sleep(100);
        System.out.println("Backend: " + PreferencesUtil.getString2("adm_url"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            System.out.println("The manifest names no launcher activity yet.");
            return;
        }
        // When several activities match, only the first is used. Class.forName and asSubclass
        // throw if the name cannot be loaded or is not an Activity.
        Class<? extends Activity> screen = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        System.out.println("Screen: " + screen.getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first in child order and prints each non-empty TextView. A view that is
     * not VISIBLE is skipped with its whole subtree, and the indent is the same at every depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
    }
}
