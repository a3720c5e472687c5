package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.custom.CustomRecyclerView;
import com.ixtevex.android.tv.ui.custom.CustomTypeView;

import java.util.HashMap;
import java.util.List;

import app.crawl.CategoryContentTask;
import app.crawl.CrawlerService;
import app.crawl.SiteRepository;
import app.dispatch.TaskRunnable;
import app.dispatch.UiTaskRunnable;
import app.home.PageSwitcher;
import app.model.ItemModel;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import fragment.CategoryFragment;
import lists.ListAdapterHolder;
import lists.ListPage;
import lists.ScrollTarget;
import model.VodClass;
import model.VodFilter;
import model.VodItem;
import ui.sidesheet.ActionRunnable;

/**
 * A site's categories as pages: the tabs (a tab is busy until its page has loaded, TaskRunnable 25), each page a
 * CategoryFragment. Opened with the site key and the category to show first (a tag of a video's detail). The tabs are
 * scrolled to the top once listed (TaskRunnable's page scroll) and to the current tab as pages change (UiTaskRunnable's
 * scroll), its row redrawn with the one before (ActionRunnable 3); the next-page key moves the pager on (ActionRunnable 1).
 */
public class VodActivity extends BaseActivity {
    public CustomRecyclerView tabs;
    public ViewPager pager;
    public PageSwitcher switcher;
    public ListAdapterHolder.ItemHolder current;
    /** The site's answer: its categories and their filters. */
    public VodItem home = new VodItem();

    public static void start(Activity activity, String key, VodItem item) {
        String typeId = item.getClasses().isEmpty() ? null : item.getClasses().get(0).getTypeId();
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("type_id", typeId));
    }

    public String getKey() {
        return getIntent().getStringExtra("key");
    }

    public ItemModel getSite() {
        return PlayerManager.Holder.INSTANCE.getSite(getKey());
    }

    public List<VodFilter> getFilters(String typeId) {
        return home.getFilters(typeId);
    }

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabs = new CustomRecyclerView(this, null);
        tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(new TabAdapter());
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        switcher = new PageSwitcher(pager);
        current = new ListAdapterHolder.ItemHolder(new ListAdapterHolder(tabs));
        return () -> root;
    }

    /** Asks the site for its categories; the page of the category asked for is shown first. */
    @Override
    public void initViews() {
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.listResults.observe(this, result -> {
            home = result;
            tabs.getAdapter().notifyDataSetChanged();
            new TaskRunnable(new ListPage(new ListPage.Binding(tabs)), -1).run();
            pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return CategoryFragment.newInstance(home.getClasses().get(position).getTypeId());
                }

                @Override
                public int getCount() {
                    return home.getClasses().size();
                }
            });
            List<VodClass> classes = home.getClasses();
            for (int i = 0; i < classes.size(); i++) if (classes.get(i).getTypeId().equals(getIntent().getStringExtra("type_id"))) pager.setCurrentItem(i);
            onPageSelected(pager.getCurrentItem());
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                VodActivity.this.onPageSelected(position);
            }
        });
        crawler.submitTask(1, new CategoryContentTask(new SiteRepository(), getSite(), null, 1, new HashMap<>()));
    }

    /** The current tab is redrawn with the one before and scrolled to. */
    private void onPageSelected(int position) {
        new ActionRunnable(current, position, 3).run();
        current.current = position;
        App.runOnMainThread(new UiTaskRunnable(new ScrollTarget(new ScrollTarget.Binding(tabs), new ScrollTarget.Item(position)), -1));
    }

    /** A page has loaded: its tab is no longer busy. */
    public void onPageLoaded(String typeId) {
        List<VodClass> classes = home.getClasses();
        for (int i = 0; i < classes.size(); i++) {
            View tab = tabs.getLayoutManager().findViewByPosition(i);
            if (tab != null && classes.get(i).getTypeId().equals(typeId)) new TaskRunnable(tab, 25).run();
        }
    }

    /** The next-page key moves on to the next category, before a focused grid scrolls by it. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_PAGE_DOWN || pager.getCurrentItem() + 1 >= home.getClasses().size()) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) new ActionRunnable(switcher, pager.getCurrentItem(), 1).run();
        return true;
    }

    /** The category tabs; the current one is marked, a busy one takes no click. */
    private final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomTypeView tab = new CustomTypeView(parent.getContext(), null);
            tab.setFocusable(true);
            tab.setPadding(24, 16, 24, 16);
            tab.busy = true;
            return new RecyclerView.ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CustomTypeView tab = (CustomTypeView) holder.itemView;
            tab.setText(home.getClasses().get(position).getTypeName());
            tab.setActivated(position == current.current);
            tab.setOnClickListener(view -> {
                if (!tab.busy) pager.setCurrentItem(position);
            });
        }

        @Override
        public int getItemCount() {
            return home.getClasses().size();
        }
    }
}
