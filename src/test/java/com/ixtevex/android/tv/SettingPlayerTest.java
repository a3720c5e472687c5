/*
 * Drives the player settings screen and the theme screen under Robolectric. Each test reaches its
 * screen by clicking through the user screen and the settings menu, and builds each next activity
 * from the intent that nextStarted() returns. The backend is set up once for the class, so the
 * push dialog's QR code and the pushed link have a server to come from. Dialogs are found with
 * ShadowDialog.getLatestDialog() and their views by child position under android.R.id.content, so
 * the tests depend on the order in which each dialog adds its views. Results are read back through
 * Setting and Prefs.
 */
package com.ixtevex.android.tv;

import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.ixtevex.android.tv.ui.activity.SettingNavActivity;
import com.ixtevex.android.tv.ui.activity.SettingPlayerActivity;
import com.ixtevex.android.tv.ui.activity.ThemeChangeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ServerConfig;
import settings.Prefs;
import app.prefs.Setting;

/** The player settings and the theme screen, opened from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingPlayerTest {
    /**
     * Delegates to HomeTest.backend(), so this class starts from the same backend setup as the
     * home tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        HomeTest.backend();
    }

    /**
     * Under Robolectric a click that starts an activity does not create it. The test therefore
     * builds the settings menu by hand from the intent the settings click started, and the menu
     * exists only after setup().
     */
    private static SettingNavActivity openNav() throws Exception {
        UserTest.openUser().binding.settings.performClick();
        return Robolectric.buildActivity(SettingNavActivity.class, nextStarted()).setup().get();
    }

    /**
     * Goes one step past openNav(). The menu's player entry starts an intent, and the player
     * settings activity is built from it in the same way.
     */
    private static SettingPlayerActivity openPlayer() throws Exception {
        openNav().player.performClick();
        return Robolectric.buildActivity(SettingPlayerActivity.class, nextStarted()).setup().get();
    }

    /** The push dialog shows the push server's QR code; a link pushed to the server fills it, OK plays it. */
    @Test
    public void pushDialogTakesAPushedLink() throws Exception {
        SettingPlayerActivity player = openPlayer();
        player.binding.push.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rest of the test relies on child positions in this layout: 0 is the url field, 1 the
        // QR image and 3 the OK button.
        LinearLayout root = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap code = ((BitmapDrawable) ((ImageView) root.getChildAt(1)).getDrawable()).getBitmap();
        // The QR bitmap is decoded and compared with the url ServerConfig gives for service 3, so
        // the code must match the server's own address exactly.
        assertEquals(ServerConfig.Holder.INSTANCE.getServiceUrl(3), NoticeAndPushTest.decode(code));
        // Before any link has arrived, the OK button is disabled.
        assertFalse(root.getChildAt(3).isEnabled());
        // The keyboard's action key on the empty field pushes nothing.
        ((android.widget.EditText) root.getChildAt(0)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(dialog.isShowing());
        int[] status = new int[1];
        Thread sender = NoticeAndPushTest.postInBackground("do=push&url=" + java.net.URLEncoder.encode("http://127.0.0.1/c.mp4", "UTF-8"), status);
        // The test needs both conditions: the sender finished, and OK enabled. The field is filled
        // only after the server has taken the post, so checking the thread alone would not be
        // enough.
        await(() -> !sender.isAlive() && root.getChildAt(3).isEnabled());
        root.getChildAt(3).performClick();
        // OK starts the next screen with the link as its "id" extra, stores it as the push url and
        // closes the dialog; the three asserts check these in turn.
        assertEquals("http://127.0.0.1/c.mp4", nextStarted().getStringExtra("id"));
        assertEquals("http://127.0.0.1/c.mp4", Setting.getPushUrl());
        assertFalse(dialog.isShowing());
    }

    /** The HTTP stack cycles, the buffer slider stores its value, a display option flips, the service value is kept. */
    @Test
    public void httpBufferDisplayAndService() throws Exception {
        SettingPlayerActivity player = openPlayer();
        // The first click stores 1 and labels it OkHttp, and the second stores 0. Between them the
        // test sees both values this entry can take here.
        player.binding.http.performClick();
        assertEquals(1, Setting.getExoHttp());
        assertEquals("OkHttp", player.binding.httpText.getText().toString());
        player.binding.http.performClick();
        assertEquals(0, Setting.getExoHttp());
        player.binding.buffer.performClick();
        // The buffer dialog's content holds only the slider, at child 0. It opens at 1, and
        // setValue(7) reaches the exo_buffer pref with no confirm click.
        Slider buffer = (Slider) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1f, buffer.getValue(), 0f);
        buffer.setValue(7);
        assertEquals(7, Prefs.getInt("exo_buffer", 0));
        player.binding.display.performClick();
        RecyclerView display = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // A RecyclerView binds no rows until it is measured and laid out. This 1000 by 1000 pass
        // creates rows 0 and 1, which the clicks below need.
        display.measure(1000, 1000);
        display.layout(0, 0, 1000, 1000);
        // A click on row 1's select view turns the speed display on. A long press on row 0 then
        // has to leave time, duration and mini progress all on.
        display.getChildAt(1).findViewById(com.fsttaf.viq.R.id.select).performClick();
        assertTrue(Setting.isDisplaySpeed());
        display.getChildAt(0).findViewById(com.fsttaf.viq.R.id.select).performLongClick();
        assertTrue(Setting.isDisplayTime() && Setting.isDisplayDuration() && Setting.isDisplayMiniProgress());
        player.binding.service.performClick();
        LinearLayout service = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((Slider) service.getChildAt(0)).setValue(40);
        // The service dialog has its slider at child 0 and its confirm button at child 1. The
        // slider is set to 40 before the click, and the text size read afterwards must be 40.
        service.getChildAt(1).performClick();
        assertEquals(40, Setting.getTextSize());
    }

    /** The theme screen keeps the theme, mode and style chosen. */
    @Test
    public void themeChoicesAreKept() throws Exception {
        openNav().theme.performClick();
        // The theme screen is built from the intent started by the menu's theme entry.
        ThemeChangeActivity theme = Robolectric.buildActivity(ThemeChangeActivity.class, nextStarted()).setup().get();
        theme.secondTheme.performClick();
        theme.fourthMode.performClick();
        theme.secondStyle.performClick();
        // The picks store different numbers: the second theme stores 2 and the fourth mode 4, but
        // the second style stores 1. The three prefs therefore do not share one numbering.
        assertEquals(2, Prefs.getInt("theme_type", 0));
        assertEquals(4, Prefs.getInt("theme_mode", 0));
        assertEquals(1, Prefs.getInt("style_mode", 0));
        // Each pick must also show as activated on screen.
        assertTrue(theme.secondTheme.isActivated() && theme.fourthMode.isActivated() && theme.secondStyle.isActivated());
    }
}
