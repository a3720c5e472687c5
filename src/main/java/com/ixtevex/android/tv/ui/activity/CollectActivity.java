package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevex.android.tv.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.lifecycle.ViewModelProvider;

import app.crawl.Crawler;
import app.crawl.CrawlerService;
import app.crawl.SearchContentTask;
import app.live.ResultHolder;
import model.VodItem;
import app.crawl.SiteRepository;
import app.dispatch.TaskRunnable;
import app.model.ItemModel;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import callbacks.ListResultCallback;
import fragment.SearchFragment;
import lists.DetailLoader;
import lists.SearchDialog;
import model.VodDetail;

/**
 * Searches every site marked searchable for a keyword, each site on the crawler with a 30 s limit (SearchContentTask, Crawler.submit) under the search dialog's
 * spinner: a site with hits is added to the site list as it answers (b2.v 17), the list is set in the config's order once
 * all have answered (b2.v 19); a pick of a site shows its hits (SearchFragment). A site that fails shows the retry row
 * (TaskRunnable 27); when no site has any hit, that is told (TaskRunnable 28).
 */
public class CollectActivity extends BaseActivity {

    public static void start(Activity activity, String keyword, boolean pinyin) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("pinyin", pinyin));
    }

    /** The sites with hits, with the keyword each was found for; a click shows the site's hits. */
    public final class Adapter {
        public final List<ItemModel> items = new ArrayList<>();

        public void addItem(ItemModel item, String keyword, boolean first) {
            if (first) items.add(0, item);
            else items.add(item);
            show();
        }

        public void setItems(List list) {
            items.clear();
            items.addAll(list);
            show();
        }

        private void show() {
            sites.removeAllViews();
            for (ItemModel site : items) addEntry(sites, site.getName()).setOnClickListener(view -> results.setItems(site.getKey(), hits.get(site.getKey())));
            if (!items.isEmpty()) results.setItems(items.get(0).getKey(), hits.get(items.get(0).getKey()));
        }
    }

    public final Adapter adapter = new Adapter();
    public final SearchFragment results = new SearchFragment();
    /** Each answered site's hits, by site key. */
    public final Map<String, List<VodDetail>> hits = new ConcurrentHashMap<>();
    public LinearLayout sites;
    public FrameLayout resultFrame;
    public SearchDialog searchDialog;
    /** The sites still searching and those that failed. */
    private int pending;
    private final List<ItemModel> failed = new ArrayList<>();

    public String getKeyword() {
        return getIntent().getStringExtra("keyword");
    }

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView keyword = addEntry(root, getKeyword());
        keyword.setFocusable(false);
        LinearLayout columns = new LinearLayout(this);
        sites = new LinearLayout(this);
        sites.setOrientation(LinearLayout.VERTICAL);
        resultFrame = new FrameLayout(this);
        resultFrame.setId(View.generateViewId());
        columns.addView(sites);
        columns.addView(resultFrame);
        root.addView(columns);
        return () -> root;
    }

    /** An empty keyword is refused; else the searchable sites are searched. */
    @Override
    public void initViews() {
        if (getKeyword() == null || getKeyword().trim().isEmpty()) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(resultFrame.getId(), results).commitNow();
        searchDialog = new SearchDialog(this);
        addEntry(searchDialog.binding.retryLayout, "重试").setOnClickListener(view -> search(new ArrayList<>(failed)));
        List<ItemModel> searchable = new ArrayList<>();
        for (ItemModel site : PlayerManager.Holder.INSTANCE.getSites()) if (site.isPrimary()) searchable.add(site);
        search(searchable);
    }

    /** Searches the sites, each in the background; the dialog shows the spinner until all have answered. */
    public void search(List<ItemModel> list) {
        failed.clear();
        pending = list.size();
        searchDialog.binding.loading.setVisibility(View.VISIBLE);
        searchDialog.binding.retryLayout.setVisibility(View.GONE);
        searchDialog.dialog.show();
        Crawler crawler = new ViewModelProvider(this).get(CrawlerService.class);
        for (ItemModel site : list) {
            ResultHolder<VodItem> answer = new ResultHolder<>();
            answer.observe(this, result -> {
                // A failed site answers with its message.
                if (result.getVodName() != null) {
                    onSiteDone(site);
                    return;
                }
                hits.put(site.getKey(), result.getList());
                if (!result.getList().isEmpty()) new b2.v(this, site, 17).run();
                onSiteDone(null);
            });
            crawler.submit(answer, new SearchContentTask(new SiteRepository(), site, getKeyword()));
        }
    }

    /** A site has answered (a failed one is named); once all have, the list is set in the config's order. */
    private void onSiteDone(ItemModel failedSite) {
        if (failedSite != null) {
            failed.add(failedSite);
            new SearchDialog.SearchCallback(searchDialog).onError(failedSite.getName());
        }
        if (--pending > 0) return;
        List<ItemModel> found = new ArrayList<>();
        for (ItemModel site : PlayerManager.Holder.INSTANCE.getSites()) if (hits.containsKey(site.getKey()) && !hits.get(site.getKey()).isEmpty()) found.add(site);
        App.runOnMainThread(new b2.v(new ListResultCallback(this), found, 19));
        if (found.isEmpty() && failed.isEmpty()) new TaskRunnable(new DetailLoader(searchDialog), 28).run();
        if (failed.isEmpty()) searchDialog.dialog.dismiss();
    }
}
