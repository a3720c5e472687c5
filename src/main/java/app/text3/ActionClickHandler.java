/*
 * Routes view clicks by an integer kind fixed at construction. Each kind casts target and payload
 * to one fixed pair of types and passes the click to the matching activity, adapter listener,
 * dialog or presenter listener. Target is usually the adapter or presenter that owns the clicked
 * view, and payload is the item bound to it. The casts only run inside onClick, so a kind paired
 * with the wrong target or payload type throws ClassCastException only when the user clicks.
 */
package app.text3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import analytics.AnalyticsTracker;
import callbacks.FilterClickListener;

import com.ixtevex.android.tv.ui.activity.CrashActivity;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.ixtevex.android.tv.lvdou.bean.AdmGroup;
import com.ixtevex.android.tv.ui.activity.CollectActivity;
import com.ixtevex.android.tv.ui.activity.HistoryActivity;
import com.ixtevex.android.tv.ui.activity.KeepActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;
import com.ixtevex.android.tv.ui.activity.RankingActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import app.callbacks.HistoryRefresher;
import app.callbacks.KeepPlayCallback;

import app.ui.adapters.ConfigAdapter;
import app.ui.adapters.HistoryAdapter;
import app.ui.adapters.KeepAdapter;
import app.ui.adapters.PackageAdapter;
import app.ui.adapters.RankingAdapter;

import app.home.PaymentDialog;
import app.home.UrlHelper;

import bean.FilterValue;
import app.keep.KeepRecord;
import bean.LiveAction;
import model.Group;
import bean.MenuEntry;
import bean.RankingItem;
import app.model.PlayerSettings;
import bean.SearchItem;
import app.model.SiteConfig;

import app.player.PlayerManager;

import crash.CrashReportHelper;

import crashconfig.CrashReport;

import dialog.CardButtonClickListener;
import dialog.CardDialog;
import dialog.CardItemClickListener;
import dialog.ConfigDialog;
import dialog.PackageCardListener;
import dialog.PackageDialog;

import fragment.CategoryFragment;
import fragment.DisplayDialog;
import fragment.SearchFragment;

import java.math.BigDecimal;
import java.util.Objects;

import menu.EntryIconPresenter;
import menu.EntryPresenter;

import presenter.FilterPresenter;
import presenter.HistoryPresenter;
import presenter.LiveActionPresenter;
import presenter.LiveGroupPresenter;
import presenter.SearchItemPresenter;
import presenter.WordPresenter;

import app.util.DispatchRunnable;

import service.UserState;

import util.QrCodeGenerator;
import app.res.ResourceUtil;

public final class ActionClickHandler implements View.OnClickListener {
    /**
     * Owner of the click; its type depends on kind, e.g. HistoryAdapter for kind 2 or
     * DisplayDialog for kind 6.
     */
    public final Object target;
    /**
     * Data item bound to the clicked view; its type also depends on kind, e.g. PlayerSettings for
     * kinds 2 and 12 and String for kind 13.
     */
    public final Object payload;
    /**
     * Picks the branch in onClick: 0 to 13 have their own cases, and any other value falls into
     * the default live-action case.
     */
    public final int kind;

    public ActionClickHandler(Object target, Object payload, int kind) {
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
                // Hands the crash screen and its report to CrashReportHelper, which performs the
                // restart.
                CrashReportHelper.restartApplication(defaultErrorActivity, crashReport);
                return;
            }
            case 1: {
                // The adapter's listener must be a ConfigDialog; the selected SiteConfig goes to
                // its option handler.
                ConfigAdapter configAdapter = (ConfigAdapter) target;
                ((ConfigDialog) configAdapter.listener).onConfigOptionClick((SiteConfig) payload);
                return;
            }
            case 2: {
                HistoryAdapter historyAdapter = (HistoryAdapter) target;
                PlayerSettings playerSettings = (PlayerSettings) payload;
                // In delete mode a click removes this history entry; otherwise it opens playback
                // for it.
                if (historyAdapter.deleteMode) {
                    HistoryActivity historyActivity = (HistoryActivity) historyAdapter.listener;
                    // Takes the delete button out of focus while the list changes under it.
                    historyActivity.binding.delete.setFocusable(false);
                    HistoryAdapter activityAdapter = historyActivity.adapter;
                    // The stored record is deleted before the list is updated. If indexOf then
                    // returns -1, the item was not in the activity's list, so only the stored
                    // record goes and no removal is notified.
                    playerSettings.delete();
                    int indexOf = activityAdapter.items.indexOf(playerSettings);
                    if (indexOf != -1) {
                        activityAdapter.items.remove(indexOf);
                        activityAdapter.notifyItemRemoved(indexOf);
                    }
                    // Once the last entry is removed, delete mode is switched off.
                    if (historyActivity.adapter.getItemCount() == 0) {
                        historyActivity.adapter.setDeleteMode(false);
                    }
                    // Schedules a HistoryRefresher with tag 1 on the activity, 300 ms later.
                    App.runDelayed(new HistoryRefresher(historyActivity, 1), 300L);
                    if (historyActivity.adapter.getItemCount() > 0) {
                        // Moves focus to a neighbour of the removed row. With 5 rows, removing
                        // index 4 leaves a count of 4, so focus goes to 3. Removing index 1 sends
                        // focus to position 2.
                        int i2 = indexOf == historyActivity.adapter.getItemCount() ? indexOf - 1 : indexOf + 1;
                        View v = historyActivity.binding.recycler.getLayoutManager().findViewByPosition(i2);
                        // findViewByPosition returns null when that position has no laid-out view,
                        // so focus is then left alone.
                        if (v != null) {
                            v.requestFocus();
                        }
                    }
                } else {
                    HistoryActivity historyActivity2 = (HistoryActivity) historyAdapter.listener;
                    // Playback starts only if the user is not limited or the activity has
                    // allowPlay set; otherwise the click does nothing.
                    if (!UserState.getInstance().isLimited() || historyActivity2.allowPlay) {
                        VideoActivity.start(historyActivity2, playerSettings.getSiteKey(), playerSettings.getVodId(), playerSettings.getVodName(), playerSettings.getVodPic());
                    }
                }
                return;
            }
            case 3: {
                KeepAdapter keepAdapter = (KeepAdapter) target;
                KeepRecord keepRecord = (KeepRecord) payload;
                // Works like history delete mode, but without the delayed refresh or the focus
                // hand-off.
                if (keepAdapter.deleteMode) {
                    KeepActivity keepActivity = (KeepActivity) keepAdapter.listener;
                    KeepAdapter activityAdapter = keepActivity.adapter;
                    keepRecord.delete();
                    int indexOf2 = activityAdapter.items.indexOf(keepRecord);
                    if (indexOf2 != -1) {
                        activityAdapter.items.remove(indexOf2);
                        activityAdapter.notifyItemRemoved(indexOf2);
                    }
                    if (keepActivity.adapter.getItemCount() == 0) {
                        keepActivity.adapter.setDeleteMode(false);
                    }
                } else {
                    KeepActivity keepActivity2 = (KeepActivity) keepAdapter.listener;
                    // Three outcomes. With no SiteConfig for the record's cid, a CollectActivity
                    // search by name opens. If the cid differs from the player's current one, that
                    // config is loaded first and KeepPlayCallback continues. If it matches, the
                    // video opens directly.
                    SiteConfig siteConfig = SiteConfig.get(keepRecord.getCid());
                    if (siteConfig == null) {
                        CollectActivity.start(keepActivity2, keepRecord.getVodName(), false);
                    } else if (keepRecord.getCid() != PlayerManager.getCid()) {
                        PlayerManager.load(siteConfig, new KeepPlayCallback(keepActivity2, keepRecord));
                    } else {
                        VideoActivity.start(keepActivity2, keepRecord.getSiteKey(), keepRecord.getVodId(), keepRecord.getVodName(), keepRecord.getVodPic());
                    }
                }
                return;
            }
            case 4: {
                PackageAdapter packageAdapter = (PackageAdapter) target;
                AdmGroup.DataBean dataBean = (AdmGroup.DataBean) payload;
                PackageDialog packageDialog = (PackageDialog) packageAdapter.listener;
                // A package with id 1 opens the card dialog; any other id goes down the purchase
                // path.
                if (dataBean.getId() == 1) {
                    CardDialog cardDialog = new CardDialog(packageDialog.activity, new PackageCardListener(packageDialog));
                    cardDialog.dialog.setOnDismissListener(cardDialog);
                    Window window = cardDialog.dialog.getWindow();
                    // Throws NullPointerException if the dialog has no window yet, before any
                    // attributes are changed.
                    Objects.requireNonNull(window);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Sizes the dialog to the full screen. Attributes are set to the screen size,
                    // then setLayout(-1, -1) sets MATCH_PARENT in both dimensions.
                    attributes.width = ResourceUtil.getScreenWidth();
                    attributes.height = ResourceUtil.getScreenHeight();
                    cardDialog.dialog.getWindow().setAttributes(attributes);
                    cardDialog.dialog.getWindow().setDimAmount(0.2f);
                    cardDialog.dialog.getWindow().setLayout(-1, -1);
                    cardDialog.dialog.show();
                    // The QR image is generated after show(), from the card page path with the URL
                    // prefix added, at size 150.
                    cardDialog.binding.qrCode.setImageBitmap(QrCodeGenerator.create(UrlHelper.addPrefix("/uploads/tvbox/web/card.html"), 150, 1));
                    // Each of items 0 to 3 gets a CardItemClickListener for its row, and both of
                    // its buttons get a CardButtonClickListener with the same index.
                    cardDialog.binding.item0.setOnClickListener(new CardItemClickListener(cardDialog, 0));
                    cardDialog.binding.item1.setOnClickListener(new CardItemClickListener(cardDialog, 1));
                    cardDialog.binding.item1First.setOnClickListener(new CardButtonClickListener(cardDialog, 1));
                    cardDialog.binding.item1Second.setOnClickListener(new CardButtonClickListener(cardDialog, 1));
                    cardDialog.binding.item2.setOnClickListener(new CardItemClickListener(cardDialog, 2));
                    cardDialog.binding.item2First.setOnClickListener(new CardButtonClickListener(cardDialog, 2));
                    cardDialog.binding.item2Second.setOnClickListener(new CardButtonClickListener(cardDialog, 2));
                    cardDialog.binding.item3.setOnClickListener(new CardItemClickListener(cardDialog, 3));
                    cardDialog.binding.item3First.setOnClickListener(new CardButtonClickListener(cardDialog, 3));
                    cardDialog.binding.item3Second.setOnClickListener(new CardButtonClickListener(cardDialog, 3));
                    cardDialog.binding.item0First.setOnClickListener(new CardButtonClickListener(cardDialog, 0));
                    cardDialog.binding.item0Second.setOnClickListener(new CardButtonClickListener(cardDialog, 0));
                } else {
                    String price = dataBean.getPrice();
                    // The price string is parsed as a BigDecimal, and a non-numeric price throws
                    // NumberFormatException. For example, price "9.90" with a balance of 10
                    // compares <= 0 and buys at once, while "12" opens payment.
                    if (new BigDecimal(price).compareTo(packageDialog.balance) <= 0) {
                        packageDialog.purchase(dataBean.getId());
                    } else {
                        // Uses the shared PaymentDialog instance. Its callback is set before the
                        // background task with tag 15 is queued, so the task sees this package's
                        // tracker.
                        PaymentDialog paymentDialog = PaymentDialog.Holder.INSTANCE;
                        Activity activity = packageDialog.activity;
                        paymentDialog.callback = new AnalyticsTracker(packageDialog, dataBean, 12);
                        App.runInBackground(new DispatchRunnable(paymentDialog, activity, 15));
                    }
                }
                return;
            }
            case 5: {
                RankingAdapter rankingAdapter = (RankingAdapter) target;
                RankingItem rankItem = (RankingItem) payload;
                Context context = rankingAdapter.context;
                // Only a RankingActivity context can open details; with any other context the
                // click is ignored.
                if (context instanceof RankingActivity) {
                    RankingActivity rankingActivity = (RankingActivity) context;
                    try {
                        Intent intent2 = new Intent(rankingActivity, VideoActivity.class);
                        // VideoActivity reads the extras key, id, name and pic from this intent.
                        intent2.putExtra("key", rankItem.vodServer);
                        intent2.putExtra("id", rankItem.vodId);
                        intent2.putExtra("name", rankItem.vodName);
                        intent2.putExtra("pic", rankItem.vodPic);
                        rankingActivity.startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(rankingActivity, "无法打开影片详情", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 6: {
                DisplayDialog displayDialog = (DisplayDialog) target;
                Adm.DataBean.HomeConfigBean homeConfigBean = (Adm.DataBean.HomeConfigBean) payload;
                // The selected home config item is passed straight to the dialog.
                displayDialog.onHomeConfigClick(homeConfigBean);
                return;
            }
            case 7: {
                EntryPresenter entryPresenter = (EntryPresenter) target;
                MenuEntry menuEntry = (MenuEntry) payload;
                entryPresenter.listener.onItemClick(menuEntry);
                return;
            }
            case 8: {
                EntryIconPresenter entryIconPresenter = (EntryIconPresenter) target;
                MenuEntry menuEntry2 = (MenuEntry) payload;
                entryIconPresenter.listener.onItemClick(menuEntry2);
                return;
            }
            case 9: {
                LiveGroupPresenter liveGroupPresenter = (LiveGroupPresenter) target;
                Group liveGroup = (Group) payload;
                ((LiveActivity) liveGroupPresenter.listener).onGroupClick(liveGroup);
                return;
            }
            case 10: {
                FilterPresenter filterPresenter = (FilterPresenter) target;
                FilterValue filterValue = (FilterValue) payload;
                // The filter presenter's listener carries the owning CategoryFragment and the
                // adapter holding this row's values.
                FilterClickListener filterClickListener = (FilterClickListener) filterPresenter.listener;
                CategoryFragment categoryFragment = (CategoryFragment) filterClickListener.owner;
                androidx.leanback.widget.ArrayObjectAdapter valuesAdapter = (androidx.leanback.widget.ArrayObjectAdapter) filterClickListener.adapter;
                String key = filterPresenter.key;
                // Marks only the clicked value as selected, and a second click clears it. With A,
                // B, C and B selected: clicking B leaves all unselected, and clicking C selects
                // only C.
                for (int i7 = 0; i7 < valuesAdapter.size(); i7++) {
                    FilterValue item = (FilterValue) valuesAdapter.get(i7);
                    boolean selected = filterValue.equals(item);
                    // clicking the value that is already selected clears it
                    if (item.selected && selected) {
                        selected = false;
                    }
                    item.selected = selected;
                }
                // Rebinds every value in the row so that the old and new selection both redraw.
                valuesAdapter.notifyArrayItemRangeChanged(0, valuesAdapter.size());
                // Reads the flag the loop just set, which holds only when payload is the same
                // object stored in the adapter.
                if (filterValue.selected) {
                    // The presenter's key gets the value or is removed. refresh then reloads the
                    // category with the updated filter map.
                    categoryFragment.filters.put(key, filterValue.getValue());
                } else {
                    categoryFragment.filters.remove(key);
                }
                categoryFragment.refresh();
                return;
            }
            case 11: {
                SearchItemPresenter searchItemPresenter = (SearchItemPresenter) target;
                SearchItem searchItem = (SearchItem) payload;
                ((SearchFragment) searchItemPresenter.listener).onSearchItemClick(searchItem);
                return;
            }
            case 12: {
                HistoryPresenter historyPresenter = (HistoryPresenter) target;
                PlayerSettings playerSettings2 = (PlayerSettings) payload;
                // The presenter's delete mode decides whether the listener receives a delete or an
                // open.
                if (historyPresenter.deleteMode) {
                    historyPresenter.listener.onItemDelete(playerSettings2);
                } else {
                    historyPresenter.listener.onItemClick(playerSettings2);
                }
                return;
            }
            case 13: {
                WordPresenter wordPresenter = (WordPresenter) target;
                String str2 = (String) payload;
                wordPresenter.listener.onItemClick(str2);
                return;
            }
            default: {
                // Any kind not listed above is treated as a live action click.
                LiveActionPresenter liveActionPresenter = (LiveActionPresenter) target;
                LiveAction liveAction = (LiveAction) payload;
                liveActionPresenter.listener.onActionClick(liveAction);
            }
        }
    }
}
