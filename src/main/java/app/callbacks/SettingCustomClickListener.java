/*
 * A click handler for the custom settings screen, with mode choosing the action. Modes 0, 1, 2 and
 * 4 step a stored option index through one of the activity's option arrays, wrapping from the last
 * entry back to 0, then save it and show the matching label. Mode 3 asks for confirmation before a
 * reset, and any other mode toggles incognito.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;
import com.tencent.smtt.sdk.QbSdk;

import app.databinding.DialogX5Binding;
import app.bus.EventDispatcher;
import app.playback2.PlayStatus;
import app.prefs.PreferencesUtil;
import app.prefs.Setting;
import settings.Prefs;
import dialog.X5DownloadDialog;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DialogCancelListener;

public final class SettingCustomClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingCustomActivity activity;

    public SettingCustomClickListener(SettingCustomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index;
        switch (this.mode) {
            case 0: {
                // Cycle rule, also used for home mode, webview and episode: with 3 options, a
                // stored 2 wraps to 0 and a stored 0 becomes 1. The stored value must lie within
                // the array, since only the last index wraps.
                int current = Setting.getQuality();
                if (current == activity.qualityOptions.length - 1) {
                    index = 0;
                } else {
                    index = current + 1;
                }

                // The new quality is saved and its label shown, then a PlayStatus with code 2 is
                // posted on the event bus.
                PreferencesUtil.putValue("quality", index);
                activity.binding.qualityText.setText(activity.qualityOptions[index]);
                EventDispatcher.getDefault().post(new PlayStatus(2));
                break;
            }
            case 1: {
                int current = Setting.getHomeMode();
                // Nothing happens unless the preference app_e holds a string other than false. The
                // default false keeps the home mode unchanged.
                if (!((String) Prefs.getString("app_e", "false")).equals("false")) {
                    if (current == activity.modeOptions.length - 1) {
                        index = 0;
                    } else {
                        index = current + 1;
                    }

                    Setting.putHomeMode(index);
                    // The live mode (3) opens the live screen once at the next start (LiveLauncher).
                    PreferencesUtil.putValue("boot_live", index == 3);
                    activity.binding.modeText.setText(activity.modeOptions[index]);
                    // The mode is read back from Setting. Mode 0 stores home-VOD as true and mode
                    // 1 as false. For any other mode the home-VOD flag keeps its earlier value.
                    if (Setting.getHomeMode() == 0) {
                        Setting.putHomeVod(true);
                    } else if (Setting.getHomeMode() == 1) {
                        Setting.putHomeVod(false);
                    }

                    // The new mode is already saved before this dialog appears. The negative
                    // button only closes it, and the positive button hands off to a
                    // SettingRestartListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.dialog_restart_app);
                    builder.setMessage(R.string.dialog_restart_app_tip);
                    builder.setNegativeButton(R.string.dialog_negative, null)
                            .setPositiveButton(R.string.dialog_positive, new SettingRestartListener(activity, 0)).show();
                }
                break;
            }
            case 2: {
                int current = Setting.getWebview();
                if (current == activity.webviewOptions.length - 1) {
                    index = 0;
                } else {
                    index = current + 1;
                }

                Setting.putWebview(index);
                activity.binding.webviewText.setText(activity.webviewOptions[index]);
                // The download dialog opens only when option 1 is chosen and QbSdk reports a TBS
                // version of 0 or less.
                if (index == 1 && QbSdk.getTbsVersion(App.instance) <= 0) {
                    X5DownloadDialog x5Dialog = new X5DownloadDialog(activity);
                    View root = LayoutInflater.from(activity).inflate(R.layout.dialog_x5webview, null, false);
                    // missingId follows the view currently being looked up. If cancel, confirm,
                    // desc or title is absent, the exception names the first one missing.
                    int missingId = R.id.cancel;
                    TextView cancel = root.findViewById(R.id.cancel);
                    if (cancel != null) {
                        missingId = R.id.confirm;
                        TextView confirm = root.findViewById(R.id.confirm);
                        if (confirm != null) {
                            missingId = R.id.desc;
                            TextView desc = root.findViewById(R.id.desc);
                            if (desc != null) {
                                missingId = R.id.title;
                                TextView title = root.findViewById(R.id.title);
                                if (title != null) {
                                    // Once bound, confirm and cancel get their listeners and the
                                    // dialog is built as non-cancelable, so back does not dismiss
                                    // it. The return skips the throw below.
                                    x5Dialog.binding = new DialogX5Binding((LinearLayout) root, cancel, confirm, desc, title);
                                    confirm.setOnClickListener(new DialogActionListener(x5Dialog, 14));
                                    ((TextView) x5Dialog.binding.cancel).setOnClickListener(new DialogCancelListener(x5Dialog, 23));
                                    AlertDialog.Builder builder = new AlertDialog.Builder(x5Dialog.activity).setView(x5Dialog.binding.getRoot());
                                    builder.setCancelable(false);
                                    (x5Dialog.dialog = builder.create()).show();
                                    return;
                                }
                            }
                        }
                    }

                    // Reached only when a required view was not found in the inflated layout.
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                break;
            }
            case 3: {
                // The reset itself waits for the positive button, which a SettingResetListener
                // handles.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.dialog_reset_app);
                builder.setMessage(R.string.dialog_reset_app_data);
                builder.setNegativeButton(R.string.dialog_negative, null)
                        .setPositiveButton(R.string.dialog_positive, new SettingResetListener(activity, 0)).show();
                break;
            }
            case 4: {
                int current = Setting.getEpisode();
                if (current == activity.episodeOptions.length - 1) {
                    index = 0;
                } else {
                    index = current + 1;
                }

                PreferencesUtil.putValue("episode", index);
                activity.binding.episodeText.setText(activity.episodeOptions[index]);
                break;
            }
            default:
                // Flips the saved flag, then reads it back so getSwitch picks the label from the
                // stored value.
                PreferencesUtil.putValue("incognito", !Setting.isIncognito());
                activity.binding.incognitoText.setText(activity.getSwitch(Setting.isIncognito()));
        }

    }
}
