package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.ixtevex.android.tv.ui.activity.VodActivity;

import java.util.HashMap;
import java.util.Map;

import app.crawl.CategoryContentTask;
import app.crawl.CrawlerService;
import app.crawl.SiteRepository;
import app.dispatch.TaskRunnable;
import app.dispatch.UiTaskRunnable;
import app.text3.ActionClickHandler;
import app.ui.adapters.TextRowAdapter;
import bean.FilterValue;
import callbacks.FilterClickListener;
import lists.ListAdapterHolder;
import model.VodDetail;
import model.VodFilter;
import presenter.FilterPresenter;
import ui.LeanbackFragment;
import ui.sidesheet.ActionRunnable;

/**
 * A category of a site with its chosen filters: a row of values a filter (FilterPresenter, ActionClickHandler 10), then the
 * grid of its videos, paged from the site (CategoryContentTask on the crawler); the next page loads when the last video
 * shows. refresh reloads page 1 with the filters, scrolled to the top and the first video focused (TaskRunnable 26);
 * a next page redraws the grid (UiTaskRunnable 28); the focused video's row is redrawn with the one before (ActionRunnable 4);
 * back on the page the video last focused takes the focus again (ActionRunnable's grid focus). A pick plays it.
 */
public class CategoryFragment extends LeanbackFragment {
    public final Map<String, String> filters = new HashMap<>();
    public final VideoAdapter videos = new VideoAdapter();
    public int page = 1;
    public boolean loading, more = true;
    public ListAdapterHolder holder;
    public ListAdapterHolder.ViewHolder focus;

    public static CategoryFragment newInstance(String typeId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString("type_id", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTypeId() {
        return requireArguments().getString("type_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        VodActivity activity = (VodActivity) requireActivity();
        for (VodFilter filter : activity.getFilters(getTypeId())) root.addView(filterRow(filter));
        root.addView(super.onCreateView(inflater, container, state));
        binding.gridView.setAdapter(videos);
        holder = new ListAdapterHolder(binding.gridView);
        focus = new ListAdapterHolder.ViewHolder(holder);
        CrawlerService crawler = new ViewModelProvider(this).get(CrawlerService.class);
        crawler.listResults.observe(getViewLifecycleOwner(), result -> {
            loading = false;
            more = !result.getList().isEmpty();
            if (page == 1) videos.items.clear();
            videos.items.addAll(result.getList());
            if (page == 1) {
                holder.adapter.notifyDataSetChanged();
                new TaskRunnable(holder, 26).run();
                activity.onPageLoaded(getTypeId());
            } else {
                App.runOnMainThread(new UiTaskRunnable(new ListAdapterHolder.ScrollHelper(holder), 28));
            }
        });
        load(1);
        return root;
    }

    /** One row of a filter's values; the chosen one is marked. */
    private View filterRow(VodFilter filter) {
        LinearLayout row = new LinearLayout(requireContext());
        ArrayObjectAdapter values = new ArrayObjectAdapter();
        values.addAll(0, filter.getValue());
        FilterPresenter presenter = new FilterPresenter(new FilterClickListener(this, values), filter.getKey());
        for (FilterValue value : filter.getValue()) {
            TextView cell = ((VodActivity) requireActivity()).addEntry(row, value.getName());
            cell.setOnClickListener(new ActionClickHandler(presenter, value, 10));
        }
        values.registerObserver(new ObjectAdapter.DataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                for (int i = 0; i < values.size(); i++) row.getChildAt(i).setActivated(((FilterValue) values.get(i)).selected);
            }
        });
        return row;
    }

    private void load(int page) {
        this.page = page;
        loading = true;
        new ViewModelProvider(this).get(CrawlerService.class).submitTask(1, new CategoryContentTask(new SiteRepository(),
                ((VodActivity) requireActivity()).getSite(), getTypeId(), page, filters));
    }

    /** Reloads page 1 with the chosen filters. */
    public void refresh() {
        load(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.gridView.post(new ActionRunnable(this, focus.current, -1));
    }

    /** The videos; a pick plays it, the last one shown asks for the next page. */
    public final class VideoAdapter extends TextRowAdapter<VodDetail> {
        @Override
        protected void bind(TextView row, VodDetail vod, int position) {
            row.setText(vod.getVodName());
            row.setActivated(position == focus.current);
            row.setOnClickListener(v -> VideoActivity.start(requireActivity(), ((VodActivity) requireActivity()).getKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic()));
            row.setOnFocusChangeListener((v, focused) -> {
                if (!focused || position == focus.current) return;
                // Posted: the focus also moves while the grid lays out, when no row may be redrawn.
                binding.gridView.post(new ActionRunnable(focus, focus.current, 4));
                focus.current = position;
            });
            if (position == items.size() - 1 && more && !loading) binding.gridView.post(() -> load(page + 1));
        }
    }
}
