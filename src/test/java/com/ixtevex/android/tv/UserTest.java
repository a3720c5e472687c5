/*
 * Tests the user screen and the screens and dialogs it opens, with the backend started once for
 * the class. openUser() starts home, discards the first intent started and builds the user screen
 * from the next. signIn() fills and submits the login dialog but leaves the outcome to the caller.
 * Sign-in, buying, card activation, update and notices all go through the backend, so the tests
 * wait with await() on a visible effect before they assert. Views inside dialogs are reached by id
 * or by child position, which ties the tests to each dialog's layout order.
 */
package com.ixtevex.android.tv;

import static android.os.Looper.getMainLooper;
import static com.ixtevex.android.tv.HomeTest.BASE;
import static com.ixtevex.android.tv.HomeTest.await;
import static com.ixtevex.android.tv.HomeTest.nextStarted;
import static com.ixtevex.android.tv.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.PaymentDialog;
import settings.Prefs;
import app.manager.DialogManager;
import app.home.SessionManager;

import backend.BackendServer;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.CardActivationActivity;
import com.ixtevex.android.tv.ui.activity.HistoryActivity;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.KeepActivity;
import com.ixtevex.android.tv.ui.activity.UserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
    /**
     * Starts BackendServer directly instead of going through HomeTest.backend() as the settings
     * tests do.
     */
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * The intent started after startHome() is consumed and dropped, so the intent read after the
     * user click belongs to the user screen.
     */
    static UserActivity openUser() throws Exception {
        HomeActivity home = startHome();
        nextStarted();
        home.binding.user.performClick();
        return Robolectric.buildActivity(UserActivity.class, nextStarted()).setup().get();
    }

    /**
     * Only submits the form and does not wait. Callers await SessionManager.isLoggedIn() or read
     * the latest toast to see the result.
     */
    private static void signIn(UserActivity user, String account, String password) throws Exception {
        user.binding.name.performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.account_input)).setText(account);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /** The home's user entry opens the user screen; login checks lengths, signs in and shows the user; the entries open. */
    @Test
    public void loginShowsTheUserAndEntriesOpen() throws Exception {
        UserActivity user = openUser();
        assertEquals("未登录", user.binding.name.getText().toString());
        // The 5-character account "short" fails the length check, which "member1" (7 characters)
        // passes later with the same password.
        signIn(user, "short", "secret1");
        assertEquals("账号/密码不能小于6位", ShadowToast.getTextOfLatestToast());
        Dialog login = ShadowDialog.getLatestDialog();
        EditText password = login.findViewById(R.id.password_input);
        // The first toggle click clears the transformation method, so the password shows as plain
        // text; the second puts a PasswordTransformationMethod back.
        login.findViewById(R.id.show_password).performClick();
        assertNull(password.getTransformationMethod());
        login.findViewById(R.id.show_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        signIn(user, "member1", "secret1");
        await(SessionManager::isLoggedIn);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("member1", SessionManager.getUser().getData().getUserinfo().getUsername());
        // refreshUser is called explicitly before the name is read, after the session already
        // holds member1.
        UserActivity.refreshUser(user);
        assertEquals("member1", user.binding.name.getText().toString());

        user.binding.history.performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        user.binding.marquee.performClick();
        assertEquals("系统公告：本地测试后台", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notice_content)).getText().toString());
    }

    /** Buying asks a guest to sign in; a member sees the packages. */
    @Test
    public void buyingShowsThePackages() throws Exception {
        UserActivity user = openUser();
        // A guest gets only a toast. After sign-in the package list arrives from the backend, so
        // the test waits until the dialog's content is a RecyclerView.
        user.binding.buy.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        signIn(user, "buyer01", "secret1");
        await(SessionManager::isLoggedIn);
        UserActivity.refreshUser(user);
        user.binding.buy.performClick();
        await(() -> ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof RecyclerView);
        Dialog packages = ShadowDialog.getLatestDialog();
        assertTrue(packages.isShowing());
        RecyclerView list = (RecyclerView) ((ViewGroup) packages.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // The backend returns two packages, and the first row's text must start with the expected
        // package name.
        assertEquals(2, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("月卡"));
        // A package dearer than the balance goes to the payment choice; package 1 opens the card dialog.
        list.getChildAt(1).performClick();
        await(() -> PaymentDialog.Holder.INSTANCE.dialog != null);
        // idle() runs the tasks queued on the main looper, so a show posted there has run before
        // isShowing() is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(PaymentDialog.Holder.INSTANCE.dialog.isShowing());
        list.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != PaymentDialog.Holder.INSTANCE.dialog);
    }

    /** The card screen shows this device for a signed-in account and a card code is refused; coming back refreshes the account. */
    @Test
    public void cardCodeIsRefused() throws Exception {
        UserActivity user = openUser();
        signIn(user, "carder1", "secret1");
        await(SessionManager::isLoggedIn);
        user.binding.card.performClick();
        CardActivationActivity card = HomeTest.open(CardActivationActivity.class, nextStarted());
        // The device id loads after the screen opens. The wait ends once the loading text is gone,
        // and the text must then start with the device id label.
        await(() -> !card.deviceIdView.getText().toString().contains("加载中"));
        assertTrue(card.deviceIdView.getText().toString().startsWith("设备ID: "));
        // The backend refuses this code. The screen shows the failure toast and stays open.
        card.codeInput.setText("CARD-0001");
        card.findViewById(R.id.submit).performClick();
        await(() -> "激活失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("激活失败", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
        // Back on the screen the account is asked again and the device shown anew.
        card.deviceIdView.setText("");
        // The field is cleared first, so the wait after the pause, stop, restart, start and resume
        // sequence only ends once the screen's return has filled it again.
        HomeTest.screen.pause().stop().restart().start().resume();
        await(() -> card.deviceIdView.getText().length() > 0);
        assertTrue(card.deviceIdView.getText().toString().startsWith("设备ID: "));
    }

    /** The update entry asks the backend and offers the newer release; the favourites entry opens them. */
    @Test
    public void updateAndFavouritesEntriesOpen() throws Exception {
        UserActivity user = openUser();
        user.binding.menu[0].performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The update check sets DialogManager.hasUpdate. Clicking child 2 of the dialog's root
        // closes it and leaves a different dialog latest and showing.
        assertTrue(DialogManager.hasUpdate);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        ((ViewGroup) ((ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        assertFalse(update.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        user.binding.menu[1].performClick();
        assertEquals(KeepActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A notice row marks the notice read and shows it: text in a message, a link in the web view. */
    @Test
    public void noticeRowsShowTheirNotice() throws Exception {
        UserActivity user = openUser();
        user.binding.marquee.performClick();
        Dialog notices = ShadowDialog.getLatestDialog();
        ViewGroup rows = notices.findViewById(R.id.notice_list);
        // Row 0 is notice "1". Clicking it adds "1" to read_messages and opens its own dialog for
        // the text.
        rows.getChildAt(0).performClick();
        assertTrue(((List<?>) Prefs.get("read_messages", new ArrayList<>())).contains("1"));
        assertTrue(ShadowDialog.getLatestDialog() != notices);
        // Row 1 is a link notice. It loads in the web view at child 0 of notice_content's parent,
        // which must then be visible with the maintenance page url.
        rows.getChildAt(1).performClick();
        WebView web = (WebView) ((ViewGroup) notices.findViewById(R.id.notice_content).getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(BASE + "/files/maintenance.html", web.getUrl());
        // Confirm closes the notice list itself.
        notices.findViewById(R.id.confirm).performClick();
        assertFalse(notices.isShowing());
    }
}
