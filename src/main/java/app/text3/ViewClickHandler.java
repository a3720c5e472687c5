/*
 * Routes view clicks by an integer kind set at construction, casting target and payload to the
 * types that kind expects. Kind 0 closes the crash screen and the process. Kinds 1, 3 and 4 pass a
 * chosen item to a dialog's callback and then dismiss that dialog. Kind 2 starts a background
 * danmu lookup. The remaining kinds pass the item to a presenter's listener.
 */
package app.text3;

import android.util.Log;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.CrashActivity;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.LiveActivity;

import app.ui.adapters.ConfigAdapter;
import app.ui.adapters.DanmuSearchAdapter;
import app.ui.adapters.DohAdapter;
import app.ui.adapters.ItemPresenter;

import app.model.ListItemModel;
import model.Channel;
import bean.MenuEntry;
import bean.PlayItem;
import app.model.SiteConfig;

import crash.CrashReportHelper;

import crashconfig.CrashReport;

import app.dialogs.ChannelDialog;
import dialog.ConfigDialog;
import dialog.DanmuDialog;
import dialog.DohDialog;

import doh.DohEntry;

import app.ui.adapters.DanmuSearchListener;

import menu.EntryCardPresenter;

import org.json.JSONObject;

import presenter.EntryListPresenter;
import presenter.LiveChannelPresenter;
import presenter.PlayItemPresenter;

import tasks.BackgroundTask;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Owner of the click, usually an adapter or presenter whose listener is used; its type is
     * fixed by kind.
     */
    public final Object target;
    /**
     * Item bound to the clicked view, e.g. a SiteConfig for kind 1 or a JSONObject for kind 2.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick: 0 to 7 have their own cases, and all other values reach the
     * entry-list default.
     */
    public final int kind;

    public ViewClickHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CrashActivity defaultErrorActivity = (CrashActivity) target;
                CrashReport crashReport = (CrashReport) payload;
                CrashReportHelper.EventListener eventListener = crashReport.eventListener;
                // The optional listener runs before the activity closes. Anything it throws is
                // logged and swallowed, so the close still happens.
                if (eventListener != null) {
                    try {
                        eventListener.onCloseAppFromErrorActivity();
                    } catch (Throwable th) {
                        Log.e("CustomActivityOnCrash", "An unknown error occurred while invoking the event listener's onCloseAppFromErrorActivity. Please check your implementation.", th);
                    }
                }
                // The activity is finished before exitProcess ends the process.
                defaultErrorActivity.finish();
                CrashReportHelper.exitProcess();
                return;
            }
            case 1: {
                // The selection is passed to the callback before the dialog is dismissed.
                ConfigDialog configDialog = (ConfigDialog) ((ConfigAdapter) target).listener;
                configDialog.callback.setConfig((SiteConfig) payload);
                configDialog.dialog.dismiss();
                return;
            }
            case 2: {
                DanmuSearchAdapter danmuSearchAdapter = (DanmuSearchAdapter) target;
                JSONObject jSONObject = (JSONObject) payload;
                DanmuSearchListener listener = danmuSearchAdapter.listener;
                // With no listener, the click does nothing.
                if (listener != null) {
                    DanmuDialog danmuDialog = (DanmuDialog) ((DanmuSearchListener) listener).owner;
                    try {
                        // optInt and optString return 0 and an empty string when the fields are
                        // missing, so the lookup can run with those defaults.
                        int optInt = jSONObject.optInt("vod_id");
                        String optString = jSONObject.optString("vod_name");
                        // The progress indicator is shown before the lookup is queued in the
                        // background as task 6, with the id and name.
                        danmuDialog.binding.progress.setVisibility(View.VISIBLE);
                        App.runInBackground(new BackgroundTask(danmuDialog, optInt, optString, 6));
                    } catch (Exception e) {
                        Log.e("DanmuSearch", "处理搜索结果失败", e);
                    }
                }
                return;
            }
            case 3: {
                DohAdapter dohAdapter = (DohAdapter) target;
                DohEntry dohEntry = (DohEntry) payload;
                // The chosen DoH entry goes to the callback, and the dialog then closes.
                DohDialog dohDialog = (DohDialog) dohAdapter.listener;
                dohDialog.callback.setDoh(dohEntry);
                dohDialog.dialog.dismiss();
                return;
            }
            case 4: {
                ItemPresenter ItemPresenter = (ItemPresenter) target;
                ListItemModel listItemModel = (ListItemModel) payload;
                // The presenter's listener must be a ChannelDialog; it receives the item and then
                // closes.
                ChannelDialog ChannelDialog = (ChannelDialog) ItemPresenter.listener;
                ChannelDialog.callback.setItem(listItemModel);
                ChannelDialog.dialog.dismiss();
                return;
            }
            case 5: {
                EntryCardPresenter entryCardPresenter = (EntryCardPresenter) target;
                MenuEntry menuEntry = (MenuEntry) payload;
                // The card presenter passes the menu entry straight to its listener.
                entryCardPresenter.listener.onItemClick(menuEntry);
                return;
            }
            case 6: {
                PlayItemPresenter playItemPresenter = (PlayItemPresenter) target;
                PlayItem playItem = (PlayItem) payload;
                // The clicked play item goes to the presenter's listener.
                playItemPresenter.listener.onItemClick(playItem);
                return;
            }
            case 7: {
                LiveChannelPresenter liveChannelPresenter = (LiveChannelPresenter) target;
                Channel liveChannel = (Channel) payload;
                ((LiveActivity) liveChannelPresenter.listener).onChannelClick(liveChannel);
                return;
            }
            default: {
                // Any kind above 7 is handled as an entry-list click.
                EntryListPresenter entryListPresenter = (EntryListPresenter) target;
                MenuEntry menuEntry = (MenuEntry) payload;
                entryListPresenter.listener.onItemClick(menuEntry);
            }
        }
    }
}
