/*
 * Robolectric tests for three helpers: PreferencesUtil.importPreferences over a JSON file,
 * RunnableTask kinds 0 and 1 with the cache directory, and PlayerViewUpdater kinds 3, 0 and 2
 * applied to a PlayerControls built by hand.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.DefaultTimeBar;

import app.cache.CacheInfo;
import app.prefs.PreferencesUtil;
import app.task.RunnableTask;
import app.ui.listeners.PlayerControls;
import app.ui.listeners.PlayerViewUpdater;

import app.callbacks.ResultCallback;
import com.fsttaf.viq.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void importPreferencesRestoresEachType() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "prefs.json");
        // The JSON holds one value of each kind: string, boolean, integer, decimal and array.
        Files.write(file.toPath(), "{\"doh\":\"https://127.0.0.1/dns\",\"app_h\":true,\"exo_buffer\":12,\"danmu_size\":1.5,\"list\":[1]}"
                .getBytes(StandardCharsets.UTF_8));
        PreferencesUtil.importPreferences(file);
        assertEquals("https://127.0.0.1/dns", PreferencesUtil.getString2("doh"));
        assertTrue(PreferencesUtil.getBoolean2("app_h", false));
        assertEquals(12, PreferencesUtil.getInt2("exo_buffer", 0));
        // The decimal 1.5 comes back as a float entry.
        assertEquals(1.5f, PreferencesUtil.getPreferences().getFloat("danmu_size", 0f), 0f);
        // The array is not imported at all.
        assertFalse(PreferencesUtil.getPreferences().contains("list"));
        // Importing a file that does not exist must throw nothing and leave earlier values, so
        // exo_buffer stays 12.
        PreferencesUtil.importPreferences(new File(file.getParentFile(), "missing.json"));
        assertEquals(12, PreferencesUtil.getInt2("exo_buffer", 0));
    }

    @Test
    public void runnableTaskReportsAndClearsCache() throws Exception {
        List<String> calls = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onDone() {
                calls.add("done");
            }
        };
        // Kind 0 calls onDone at once, on the calling thread.
        new RunnableTask(callback, 0).run();
        assertEquals(List.of("done"), calls);
        // A file inside a subfolder checks that clearing also removes nested directories.
        File nested = new File(CacheInfo.dir(), "img/a.bin");
        nested.getParentFile().mkdirs();
        Files.write(nested.toPath(), new byte[] {1});
        new RunnableTask(callback, 1).run();
        // Kind 1 empties the cache directory before run returns, yet onDone has not run.
        assertEquals(0, CacheInfo.dir().listFiles().length);
        assertEquals(1, calls.size());
        // Idling the main looper runs the posted onDone, giving the second "done".
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done", "done"), calls);
    }

    @Test
    public void playerViewUpdaterHidesAndLaysOutMinimalMode() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        PlayerControls controls = new PlayerControls(root);
        View next = new View(root.getContext());
        // Only this view gets the exo_next id; in minimal mode it is hidden while the id-less
        // settings view stays visible.
        next.setId(R.id.exo_next);
        View settings = new View(root.getContext());
        controls.controlViews.add(next);
        controls.controlViews.add(settings);
        controls.minimalControls = new View(root.getContext());
        controls.timeBar = new DefaultTimeBar(root.getContext(), null);
        controls.timeBar.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        controls.minimalMode = true;
        // Kind 3 applies the current minimalMode to the control views, the minimal controls and
        // the time bar.
        new PlayerViewUpdater(controls, 3).run();
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals(View.VISIBLE, controls.minimalControls.getVisibility());
        // Minimal mode drops the time bar's bottom margin to 0; normal mode restores it from the
        // exo_styled_progress_margin_bottom dimension.
        assertEquals(0, ((FrameLayout.LayoutParams) controls.timeBar.getLayoutParams()).bottomMargin);
        controls.minimalMode = false;
        new PlayerViewUpdater(controls, 3).run();
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, controls.minimalControls.getVisibility());
        assertEquals(root.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom),
                ((FrameLayout.LayoutParams) controls.timeBar.getLayoutParams()).bottomMargin);
        // Kind 0 hides the whole root with GONE.
        new PlayerViewUpdater(controls, 0).run();
        assertEquals(View.GONE, root.getVisibility());
        // Kind 2 records the kind number as the controls' uxState.
        new PlayerViewUpdater(controls, 2).run();
        assertEquals(2, controls.uxState);
    }
}
