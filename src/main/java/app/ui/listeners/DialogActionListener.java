/*
 * Routes clicks from many unrelated dialogs, activities and player views through a single
 * listener. The int given at construction picks one branch of onClick, and that branch casts the
 * stored target to the one type it expects, so a kind paired with a target of another type throws
 * ClassCastException on the first click. Most branches read a value from the target, hand it to
 * the target's callback, then dismiss or close it. The kind 14 branch instead builds a download
 * URL and starts a TbsDownloader. Kinds above 14 fall to the default branch, which treats the
 * target as a DownloadTask.
 */
package app.ui.listeners;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.home.PaymentDialog;
import b2.t_2;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.NoticeCardActivity;
import com.ixtevex.android.tv.ui.activity.ServiceActivity;
import com.ixtevex.android.tv.ui.activity.UpdateActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.ixtevex.android.tv.ui.custom.CustomEditText;

import dialog.CacheClearDialog;
import dialog.ConfirmDialog;
import dialog.NameInputDialog;
import dialog.NoticeDialog;
import dialog.PasswordInputDialog;
import dialog.ServiceDialog;
import dialog.UpdateDialog;
import dialog.X5DownloadDialog;

import download.DownloadTask;

import host.HostActivity;

import server.ServerConfig;

import settings.Prefs;

import files.FileUtil;

import textfield.SearchFieldHolder;

import util.LinkParser;
import util.TbsDownloader;
import util.TbsFileUtils;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Like target, it is fixed for the listener's lifetime.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, and nothing checks that the two belong together.
     */
    public DialogActionListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.media3.ui.b_2.f_2 holder = (androidx.media3.ui.b_2.f_2) this.target;
                androidx.media3.ui.b_2 controlView = holder.this$0;
                RecyclerView.Adapter subAdapter = holder.s;
                // Stays -1 unless the holder's recycler is present, its adapter is the same object
                // as s, and the item view is bound. A -1 then falls to the dismiss branch below.
                int i = -1;
                if (!(subAdapter == null || holder.r == null)) {
                    RecyclerView.Adapter adapter = holder.r.getAdapter();
                    if (adapter != null) {
                        int position = holder.r.getChildAdapterPosition(holder.itemView);
                        if (!(position == -1 || holder.s != adapter)) {
                            i = position;
                        }
                    }
                }
                // Position 0 swaps in g and position 1 swaps in i before calling e with view O.
                // Any other position, including the -1 above, only dismisses k and returns.
                if (i == 0) {
                    subAdapter = controlView.g;
                } else if (i != 1) {
                    controlView.k.dismiss();
                    return;
                } else {
                    subAdapter = controlView.i;
                }
                View view2 = controlView.O;
                // Throws NullPointerException here instead of passing a null view into e.
                Objects.requireNonNull(view2);
                controlView.e(subAdapter, view2);
                return;
            case 1:
                // Uses the same handler as kind 1 of ViewActionListener.
                PlayerControls.onViewClick((PlayerControls) this.target, view);
                return;
            case 2:
                SearchFieldHolder searchFieldHolder = (SearchFieldHolder) this.target;
                // With no edit text, nothing is cleared and updateState is not called.
                if (searchFieldHolder.editText != null) {
                    Editable text = searchFieldHolder.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchFieldHolder.updateState();
                    return;
                }
                return;
            // The dialog's callback must be an AnalyticsTracker. It records the cancel event
            // before the dialog is closed.
            case 3:
                ((AnalyticsTracker) ((PaymentDialog) this.target).callback).track("cancel");
                ((PaymentDialog) this.target).close();
                return;
            case 4:
                ((NoticeCardActivity) this.target).finish();
                return;
            case 5:
                // TextUtils.isEmpty treats a null clip the same as an empty one, so either case
                // does nothing. Otherwise the parsed link opens in VideoActivity with the flag
                // false, started from the ServiceActivity target.
                CharSequence text2 = ((ClipboardManager) App.instance.getSystemService("clipboard")).getText();
                if (!TextUtils.isEmpty(text2)) {
                    VideoActivity.start((ServiceActivity) this.target, LinkParser.parse(text2.toString()), false);
                    return;
                }
                return;
            case 6:
                ((UpdateActivity) this.target).onCancel();
                return;
            case 7:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                new androidx.appcompat.widget.m_2(confirmDialog.activity).j("android.permission.WRITE_EXTERNAL_STORAGE").e(new t_2(confirmDialog, 12));
                return;
            // Opens the notice's URL with an ACTION_VIEW intent started from the dialog's own
            // activity.
            case 8:
                ((NoticeDialog) this.target).activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((NoticeDialog) this.target).getUrl())));
                return;
            // Trims surrounding whitespace before passing the text to the callback, so an entry of
            // only spaces arrives as an empty string. The dialog is dismissed after the callback
            // returns.
            case 9:
                ((NameInputDialog) this.target).callback.setName(((CustomEditText) ((NameInputDialog) this.target).binding.input).getText().toString().trim());
                ((NameInputDialog) this.target).dialog.dismiss();
                return;
            case 10:
                ((CacheClearDialog) this.target).callback.clearCache();
                ((CacheClearDialog) this.target).dialog.dismiss();
                return;
            // Reports the dialog's defaultValue, not any value the user picked, then dismisses.
            case 11:
                ((ServiceDialog) this.target).callback.onValueSelected(((ServiceDialog) this.target).defaultValue);
                ((ServiceDialog) this.target).dialog.dismiss();
                return;
            // Replaces the update dialog with a new ServiceDialog on the same activity. showReset
            // is set before show() is called, and the UpdateDialog closes only after the new
            // dialog is shown.
            case 12:
                HostActivity hostActivity = ((UpdateDialog) this.target).activity;
                ServiceDialog serviceDialog = new ServiceDialog(hostActivity);
                serviceDialog.showReset = true;
                serviceDialog.show();
                ((UpdateDialog) this.target).close();
                return;
            case 13:
                ((PasswordInputDialog) this.target).callback.setPassword(((CustomEditText) ((PasswordInputDialog) this.target).binding.input).getText().toString().trim());
                ((PasswordInputDialog) this.target).dialog.dismiss();
                return;
            case 14:
                X5DownloadDialog x5DownloadDialog = (X5DownloadDialog) this.target;
                // The flag is set and the confirm button disabled before any work starts, so
                // repeated clicks return at once. Nothing in this branch sets the flag back.
                if (!x5DownloadDialog.downloading) {
                    x5DownloadDialog.downloading = true;
                    ((TextView) x5DownloadDialog.binding.confirm).setEnabled(false);
                    File apkFile = TbsFileUtils.getApkFile();
                    // Deletes any APK left at the target path before the new download writes
                    // there.
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    // Prefers the copy served from local storage, else the configured download URL.
                    String url;
                    if (new File(FileUtil.getRootDir(), "x5.tbs.apk").exists()) {
                        url = ServerConfig.Holder.INSTANCE.getFileUrl("/file/TV/x5.tbs.apk");
                    } else {
                        url = ServerConfig.Holder.INSTANCE.getFileUrl("x5.tbs.apk");
                        // A custom_config JSON with an x5_tbs_armeabi_v7a key overrides the
                        // default URL. The default "{}" skips parsing, a missing key keeps the
                        // default, and malformed JSON prints its trace and keeps the default too.
                        String config = Prefs.getString("custom_config", "{}");
                        try {
                            if (!config.equals("{}")) {
                                url = new JSONObject(config).optString("x5_tbs_armeabi_v7a", url);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The downloader writes to this path and reports its progress to the dialog.
                    File targetFile = TbsFileUtils.getApkFile();
                    new TbsDownloader(url, targetFile, x5DownloadDialog).start();
                    return;
                }
                return;
            default:
                ((DownloadTask) this.target).listener.handleClick();
                return;
        }
    }
}
