/*
 * Click handler for UserActivity menu entries, chosen by index. Index 0 starts the shared
 * DialogManager, 1 opens KeepActivity and 2 opens the payment rules page. Any other index shows an
 * About dialog with text from the stored custom configuration.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.KeepActivity;
import com.ixtevex.android.tv.ui.activity.UserActivity;
import com.ixtevex.android.tv.ui.activity.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.AboutDialog;
import app.home.UrlHelper;
import app.manager.DialogManager;
import settings.Prefs;

public final class UserMenuClickListener implements View.OnClickListener {

    public final int index;
    public final UserActivity activity;

    public UserMenuClickListener(UserActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                DialogManager dialogManager = DialogManager.Holder.instance;
                dialogManager.prepare();
                // prepare is called before start, the same order SettingLongClickListener uses.
                dialogManager.start(activity);
                return;
            case 1:
                KeepActivity.start(activity);
                return;
            case 2:
                WebActivity.start(activity, UrlHelper.resolveHost("uploads/tvbox/web/payrule.html"));
                return;
            default:
                // The fallback text stays when custom_config is absent (its default is "{}"),
                // equals "{}", has no "about" key, or is not valid JSON.
                String json = "获取失败";
                String customConfig = Prefs.getString("custom_config", "{}");
                try {
                    // The literal "{}" check skips parsing when nothing was stored. An empty
                    // object written with spaces is still parsed, and it yields the fallback.
                    if (!customConfig.equals("{}")) {
                        json = new JSONObject(customConfig).optString("about", "获取失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AboutDialog.show(activity, json);
        }
    }
}
