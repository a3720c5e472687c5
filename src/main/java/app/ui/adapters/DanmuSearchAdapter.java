/*
 * Binds JSON search results to rows showing name, year, remarks, description and picture. Each
 * field is read with optString and an empty default, so a missing key behaves like an empty value,
 * and each empty value falls back to placeholder text. A row click passes the whole JSONObject to
 * ViewClickHandler type 2. Any exception during binding is logged and swallowed.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemDanmuSearchResultBinding;
import app.text3.ViewClickHandler;

import com.fsttaf.viq.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DanmuSearchAdapter extends RecyclerView.Adapter {
    /**
     * Not set by this class; a caller assigns it.
     */
    public DanmuSearchListener listener;
    /**
     * Starts empty, so the adapter can be attached before any results arrive and shows zero rows.
     */
    public List<JSONObject> items = new ArrayList<>();

    public static final class DanmuSearchViewHolder extends RecyclerView.ViewHolder {
        public ItemDanmuSearchResultBinding binding;

        public DanmuSearchViewHolder(ItemDanmuSearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_danmu_search_result, parent, false);


        // Children are checked in the order vod_content, vod_name, vod_pic, vod_remarks, vod_year.
        // id tracks the current one, so the exception names the first missing view.
        int id = R.id.vod_content;
        TextView textView = view.findViewById(R.id.vod_content);
        if (textView != null) {
            id = R.id.vod_name;
            TextView textView2 = view.findViewById(R.id.vod_name);
            if (textView2 != null) {
                id = R.id.vod_pic;
                ImageView imageView = view.findViewById(R.id.vod_pic);
                if (imageView != null) {
                    id = R.id.vod_remarks;
                    TextView textView3 = view.findViewById(R.id.vod_remarks);
                    if (textView3 != null) {
                        id = R.id.vod_year;
                        TextView textView4 = view.findViewById(R.id.vod_year);
                        if (textView4 != null) {
                            ItemDanmuSearchResultBinding binding = new ItemDanmuSearchResultBinding((LinearLayout) view, textView, textView2, imageView, textView3, textView4);
                            return new DanmuSearchViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DanmuSearchViewHolder searchHolder = (DanmuSearchViewHolder) holder;
        try {
            JSONObject item = this.items.get(position);

            // Rows can take focus both from key navigation and from touch.
            searchHolder.itemView.setFocusable(true);
            searchHolder.itemView.setFocusableInTouchMode(true);

            String vod_name = item.optString("vod_name", "");
            String vod_title = item.optString("vod_title", "");
            String vod_name_cn = item.optString("vod_name_cn", "");
            String name = item.optString("name", "");
            String title = item.optString("title", "");
            String vod_pic = item.optString("vod_pic", "");
            String vod_year = item.optString("vod_year", "");
            String vod_content = item.optString("vod_content", "");
            String vod_remarks = item.optString("vod_remarks", "");
            String vod_blurb = item.optString("vod_blurb", "");

            // Takes the first non-empty of five keys, in order. If vod_name is empty and vod_title
            // is "X", the name shown is "X". If all five are empty, a fixed placeholder is shown.
            String displayName;
            if (!vod_name.isEmpty()) {
                displayName = vod_name;
            } else if (!vod_title.isEmpty()) {
                displayName = vod_title;
            } else if (!vod_name_cn.isEmpty()) {
                displayName = vod_name_cn;
            } else if (!name.isEmpty()) {
                displayName = name;
            } else if (!title.isEmpty()) {
                displayName = title;
            } else {
                displayName = "未知剧名";
            }
            searchHolder.binding.vodName.setText(displayName);

            // Missing year and remarks each get their own placeholder text.
            if (!vod_year.isEmpty()) {
                searchHolder.binding.vodYear.setText(vod_year);
            } else {
                searchHolder.binding.vodYear.setText("未知年份");
            }

            if (!vod_remarks.isEmpty()) {
                searchHolder.binding.vodRemarks.setText(vod_remarks);
            } else {
                searchHolder.binding.vodRemarks.setText("连载中");
            }

            // the blurb takes precedence over the content
            if (!vod_blurb.isEmpty()) {
                vod_content = vod_blurb;
            }
            if (!vod_content.isEmpty()) {
                searchHolder.binding.vodContent.setText(vod_content);
            } else {
                searchHolder.binding.vodContent.setText("暂无描述");
            }
            // The image is loaded only when a URL is present; otherwise the row's earlier picture
            // and any load still running for it are cleared.
            if (!vod_pic.isEmpty()) {
                com.bumptech.glide.Glide.with(searchHolder.itemView.getContext()).load(vod_pic).into((ImageView) searchHolder.binding.vodPic);
            } else {
                com.bumptech.glide.Glide.with(searchHolder.itemView.getContext()).clear(searchHolder.binding.vodPic);
            }
            searchHolder.itemView.setOnClickListener(new ViewClickHandler(this, item, 2));
        } catch (Exception e) {
            Log.e("DanmuSearchAdapter", "绑定视图失败", e);
        }
    }
}
