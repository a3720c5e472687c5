/*
 * Routes clicks from several lists through one listener class. The int type chosen at construction
 * decides how source and item are cast and which callback gets the click. Case 1 records a notice
 * as read, then shows it either in the notice dialog's WebView or as a message dialog. If source
 * or item is not the type its case expects, onClick throws ClassCastException.
 */
package app.ui.adapters;

import android.view.View;
import android.webkit.CookieManager;

import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.tencent.smtt.sdk.WebSettings;

import app.home.SessionManager;
import bean.MenuEntry;
import app.model.ListItemModel;
import app.model.PlayerSettings;
import app.model.SiteConfig;
import settings.Prefs;
import dialog.ConfigDialog;
import dialog.MessageDialog;
import dialog.NoticeDialog;
import dialog.NoticeWebViewClient;
import fragment.RecordFragment;
import download.DownloadTask;
import menu.EntryPresenter;
import presenter.RecordPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select their own case. Any other value reaches the default, which expects an
     * ItemPresenter source and a ListItemModel item.
     */
    public final int type;
    public final Object source;
    public final Object item;

    public ActionClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.source = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The adapter's listener must be a ConfigDialog, because the delete callback is
                // cast to it.
                ConfigAdapter adapter = (ConfigAdapter) this.source;
                SiteConfig site = (SiteConfig) this.item;
                ((ConfigDialog) adapter.listener).onDelete(site);
                return;
            case 1:
                NoticeHolder noticeHolder = (NoticeHolder) this.source;
                Adm.DataBean.NoticeListBean noticeInfo = (Adm.DataBean.NoticeListBean) this.item;
                NoticeDialog callback = (NoticeDialog) noticeHolder.listener;
                Objects.requireNonNull(callback);
                String noticeId = String.valueOf(noticeInfo.getId());
                // The read-ID list is fetched, appended only when this ID is absent, and saved
                // only when it changed, so IDs never repeat.
                List<String> readIds = Prefs.get("read_messages", new ArrayList<>());
                if (!readIds.contains(noticeId)) {
                    readIds.add(noticeId);
                    Prefs.put("read_messages", readIds);
                }
                String content = noticeInfo.getContent();
                // Content starting with "http" is loaded in the WebView, using only the text
                // before the first '|'.
                if (content.startsWith("http")) {
                    String url = content.split("\\|")[0];
                    callback.binding.webView.setVisibility(View.VISIBLE);
                    callback.binding.webView.setWebViewClient(new NoticeWebViewClient());
                    WebSettings webSettings = callback.binding.webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");
                    webSettings.setSupportZoom(true);
                    callback.binding.webView.setInitialScale(130);
                    webSettings.setCacheMode(2);
                    // The session token cookie is set for the stored admin URL before loadUrl, so
                    // the first page request can carry it.
                    CookieManager instance = CookieManager.getInstance();
                    instance.setCookie(Prefs.get("adm_url", ""),
                            "token=" + SessionManager.getToken());
                    callback.binding.webView.loadUrl(url);
                    return;
                }
                // Other content is shown as plain text in a message dialog, and the dialog's
                // webShown flag is cleared.
                callback.webShown = false;
                MessageDialog.show(callback.context, content);
                return;
            case 2:
                ((DownloadTask) this.source).listener.onItemSelected(((DownloadTask.Holder) this.item).item.value);
                return;
            case 3:
                ((EntryPresenter) this.source).listener.onItemClick((MenuEntry) this.item);
                return;
            case 4:
                ((RecordFragment) ((RecordPresenter) this.source).listener).onRecordClick((PlayerSettings) this.item);
                return;
            default:
                ((ItemPresenter) this.source).listener.onItemClick((ListItemModel) this.item);
                return;
        }
    }
}
