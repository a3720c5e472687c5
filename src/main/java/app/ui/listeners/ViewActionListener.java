/*
 * Dispatches click handling for many screens from one listener, using the same kind-plus-target
 * form as DialogActionListener. Each branch casts target to the type it expects and acts on it.
 * Most branches call one method of the target or start an activity. The longer ones toggle
 * password masking, relaunch after a crash, check and send login input, commit a slider value, and
 * build a dialog with a QR code for the local server's /danmu address. Kinds above 15 fall to the
 * default branch, which opens history from a DisplayDialog's host activity.
 */
package app.ui.listeners;

import app.text3.DialogClickHandler;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import app.home.LoginClient;
import app.home.PaymentDialog;
import app.prefs.Setting;

import com.google.android.material.slider.Slider;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.CrashActivity;
import com.ixtevex.android.tv.ui.activity.HistoryActivity;
import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.NoticeCardActivity;
import com.ixtevex.android.tv.ui.activity.PushActivity;
import com.ixtevex.android.tv.ui.activity.ServiceActivity;
import com.ixtevex.android.tv.ui.activity.UpdateActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import crash.CrashReportHelper;

import dialog.CancelListener;
import dialog.ConfirmDialog;
import dialog.DanmuDialog;
import dialog.LoginCallback;
import dialog.LoginDialog;
import dialog.NoticeDialog;
import dialog.ServiceDialog;

import fragment.DisplayDialog;

import network.NetworkUtils;

import crashconfig.CrashReport;

import server.ServerConfig;

import settings.Prefs;

import textfield.ActionDialog;
import textfield.PasswordFieldHolder;

import util.LinkParser;
import util.QrCodeGenerator;
import app.util.ToastUtil;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewActionListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. A target of the wrong type for its kind throws ClassCastException
     * on click.
     */
    public final int kind;
    public final Object target;

    public ViewActionListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.media3.ui.b_2.a((androidx.media3.ui.b_2) this.target);
                return;
            case 1:
                // Uses the same handler as kind 1 of DialogActionListener.
                PlayerControls.onViewClick((PlayerControls) this.target, view);
                return;
            case 2:
                ((ActionDialog) this.target).performAction();
                return;
            case 3:
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) this.target;
                if (passwordFieldHolder.passwordField != null) {
                    // The caret end is saved before the transformation is swapped and restored
                    // afterwards, so toggling keeps the caret where it was. A value of -1 means no
                    // selection and skips the restore.
                    int selectionEnd = passwordFieldHolder.passwordField.getSelectionEnd();
                    boolean masked = passwordFieldHolder.passwordField != null && (passwordFieldHolder.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    // A PasswordTransformationMethod means the text is masked, so the toggle
                    // removes it. Any other method, or none, gets masking applied.
                    if (masked) {
                        passwordFieldHolder.passwordField.setTransformationMethod(null);
                    } else {
                        passwordFieldHolder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.passwordField.setSelection(selectionEnd);
                    }
                    // Runs only when the field exists. A null field leaves the holder unchanged
                    // and skips updateState.
                    passwordFieldHolder.updateState();
                    return;
                }
                return;
            case 4:
                HistoryActivity.start((Activity) this.target);
                return;
            // Sends a payment event string through the dialog's callback, which must be an
            // AnalyticsTracker, then closes the dialog.
            case 5:
                ((AnalyticsTracker) ((PaymentDialog) this.target).callback).track("alipay");
                ((PaymentDialog) this.target).close();
                return;
            case 6:
                CrashActivity crashActivity = (CrashActivity) this.target;
                // Options 0 and 1 are handled in that order before the report is read from the
                // launching intent. A missing report throws NullPointerException instead of
                // relaunching.
                crashActivity.handleOption(0);
                crashActivity.handleOption(1);
                CrashReport report = CrashReportHelper.readReport(crashActivity.getIntent());
                Objects.requireNonNull(report);
                CrashReportHelper.relaunch(crashActivity, report);
                return;
            case 7:
                ((NoticeCardActivity) this.target).disableNoticeToday();
                return;
            case 8:
                PushActivity pushActivity = (PushActivity) this.target;
                CharSequence text = ((ClipboardManager) App.instance.getSystemService("clipboard")).getText();
                // Empty or null clipboard text does nothing. Otherwise the parsed link opens in
                // VideoActivity with the flag false.
                if (!TextUtils.isEmpty(text)) {
                    VideoActivity.start(pushActivity, LinkParser.parse(text.toString()), false);
                    return;
                }
                return;
            case 9:
                Intent intent = new Intent("android.intent.action.VIEW");
                // The tab extra picks the service URL and defaults to 2 when the launching intent
                // lacks it.
                intent.setData(Uri.parse(ServerConfig.Holder.INSTANCE.getServiceUrl(((ServiceActivity) this.target).getIntent().getIntExtra("tab", 2))));
                ((ServiceActivity) this.target).startActivity(intent);
                return;
            case 10:
                UpdateActivity updateActivity = (UpdateActivity) this.target;
                updateActivity.onConfirm(view);
                return;
            case 11:
                ((ConfirmDialog) this.target).dialog.dismiss();
                return;
            case 12:
                DanmuDialog danmuDialog = (DanmuDialog) this.target;
                // The dmsoapi value only decides whether the feature runs. The QR code built below
                // points at this device's own server, not at that value.
                String api = "";
                String config = Prefs.getString("custom_config", "{}");
                try {
                    if (!config.equals("{}")) {
                        api = new JSONObject(config).optString("dmsoapi", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A missing key, the default "{}" config and malformed JSON all leave api empty.
                // In each case a toast is shown and the branch stops.
                if (api.isEmpty()) {
                    ToastUtil.show("弹幕搜索功能未启用");
                    return;
                }
                try {
                    int port = ServerConfig.port;
                    String url = "http://" + NetworkUtils.getIp() + ":" + port + "/danmu";
                    AlertDialog.Builder builder = new AlertDialog.Builder(danmuDialog.getContext());
                    builder.setTitle("扫描二维码搜索弹幕");
                    LinearLayout linearLayout = new LinearLayout(danmuDialog.getContext());
                    // Orientation 1 is vertical and gravity 1 centers children horizontally. The
                    // background -1 is opaque white, so the black text below contrasts with it.
                    linearLayout.setOrientation(1);
                    linearLayout.setGravity(1);
                    linearLayout.setPadding(30, 10, 30, 30);
                    linearLayout.setBackgroundColor(-1);
                    ImageView imageView = new ImageView(danmuDialog.getContext());
                    imageView.setImageBitmap(QrCodeGenerator.create(url, 250, 1));
                    // Sizes the image at 250 by 250 pixels, centered horizontally.
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(250, 250);
                    imageParams.gravity = 1;
                    imageView.setLayoutParams(imageParams);
                    linearLayout.addView(imageView);
                    TextView textView = new TextView(danmuDialog.getContext());
                    textView.setText("或在浏览器输入:\n" + url);
                    // -16777216 is opaque black and gravity 17 centers the text. With horizontal
                    // scrolling off, the URL wraps, and text that still exceeds three lines is
                    // ellipsized in the middle.
                    textView.setTextColor(-16777216);
                    textView.setTextSize(13.0f);
                    textView.setPadding(15, 20, 15, 0);
                    textView.setGravity(17);
                    textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    textView.setMaxLines(3);
                    textView.setHorizontallyScrolling(false);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
                    textParams.setMargins(10, 15, 10, 0);
                    textView.setLayoutParams(textParams);
                    linearLayout.addView(textView);
                    builder.setView(linearLayout);
                    // The negative button passes the danmu dialog and -1 to DialogClickHandler.
                    // The neutral button uses the shared CancelListener.
                    builder.setNegativeButton("关闭", new DialogClickHandler(danmuDialog, -1));
                    builder.setNeutralButton("取消", CancelListener.INSTANCE);
                    Dialog alertDialog = builder.create();
                    alertDialog.show();
                    // After show(), the window height is set to WRAP_CONTENT (-2). A null window
                    // skips this.
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = -2;
                        window.setAttributes(attributes);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    Log.e("DanmuSearch", "显示扫码对话框失败", e2);
                    ToastUtil.show("显示扫码对话框失败");
                    return;
                }
            case 13:
                LoginDialog loginDialog = (LoginDialog) this.target;
                String account = loginDialog.binding.accountInput.getText().toString();
                String password = loginDialog.binding.passwordInput.getText().toString();
                // Both fields must be at least 6 characters. For example, a 5-character password
                // is refused with a toast and no request is sent.
                if (account.length() < 6 || password.length() < 6) {
                    ToastUtil.show("账号/密码不能小于6位");
                    return;
                }
                // Account and password are joined with "|", so "abcdef" and "123456" become
                // "abcdef|123456". The LoginCallback keeps the dialog for the response.
                String credentials = account + "|" + password;
                new LoginClient().login(credentials, new LoginCallback(loginDialog));
                return;
            // The callback must be HomeActivity.NoticeListener.ExitCallback. Its listener's
            // activity is finished before the dialog is dismissed.
            case 14:
                ((HomeActivity.NoticeListener.ExitCallback) ((NoticeDialog) this.target).callback).listener.activity.finish();
                ((NoticeDialog) this.target).dialog.dismiss();
                return;
            // The slider value is truncated to int for both the callback and the saved text size.
            // For example, 14.7 becomes 14. The dialog is dismissed only after both writes.
            case 15:
                ((ServiceDialog) this.target).callback.onValueSelected((int) ((Slider) ((ServiceDialog) this.target).binding.slider).getValue());
                Setting.putTextSize((int) ((Slider) ((ServiceDialog) this.target).binding.slider).getValue());
                ((ServiceDialog) this.target).dialog.dismiss();
                return;
            default:
                HistoryActivity.start(((DisplayDialog) this.target).getHostActivity());
                return;
        }
    }
}
