/*
 * Handles dialog button presses by kind, ignoring which button was pressed. Kind 0 copies crash
 * details to the clipboard. Kind 1 clears all watch history for the current player cid. Kind 2
 * re-requests weather for the stored city. Any other kind dismisses a DanmuDialog.
 */
package app.text3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.ixtevex.android.tv.ui.activity.CrashActivity;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.HistoryActivity;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;

import app.callbacks.CityFallbackCallback;

import app.ui.adapters.HistoryAdapter;

import app.model.PlayerSettings;

import app.player.PlayerManager;

import crash.CrashReportHelper;

import dialog.DanmuDialog;

import settings.Prefs;

import app.api.WeatherApi;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface ownInterface, int i2) {
        switch (kind) {
            case 0: {
                CrashActivity activity = (CrashActivity) target;
                Intent intent = activity.getIntent();
                String b = CrashReportHelper.getErrorDetails(activity, intent);
                // getSystemService can return null; the copy and its confirmation toast then both
                // do nothing.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), b));
                    Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 1: {
                // The in-memory list and delete mode are reset and the view is redrawn first.
                // Stored records for the current cid are deleted afterwards.
                HistoryAdapter historyAdapter = ((HistoryActivity) target).adapter;
                historyAdapter.items.clear();
                historyAdapter.setDeleteMode(false);
                historyAdapter.notifyDataSetChanged();
                PlayerSettings.deleteAll(PlayerManager.getCid());
                return;
            }
            case 2: {
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) target;
                // The defaults apply when no city was saved. Both name and id go to the callback,
                // which handles the weather result.
                String weatherCityId = Prefs.getString("WEATHER_CITY_ID", "101010100");
                final String weatherCityName = Prefs.getString("WEATHER_CITY_NAME", "北京");
                WeatherApi.fetch(weatherCityId, new CityFallbackCallback(settingCustomActivity, weatherCityName, weatherCityId));
                return;
            }
            default: {
                // Any kind other than 0, 1 or 2 just closes the danmu dialog.
                DanmuDialog danmuDialog = (DanmuDialog) target;
                danmuDialog.dismiss();
                return;
            }
        }
    }
}
