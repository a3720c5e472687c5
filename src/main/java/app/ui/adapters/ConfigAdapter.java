/*
 * Lists SiteConfig entries, each row showing the site's name and a delete icon. Rows are inflated
 * from adapter_config, and their required children are looked up by hand. Clicks go to handler
 * objects built with this adapter and the site, and those handlers reach the listener passed to
 * the constructor. The delete icon is shown only while the "custom_depot" feature is enabled.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdapterConfigBinding;
import app.home.FeatureManager;
import app.model.SiteConfig;
import app.text3.ActionClickHandler;
import app.text3.ViewClickHandler;

import com.fsttaf.viq.R;

import java.util.List;

public final class ConfigAdapter extends RecyclerView.Adapter {
    public final ConfigListener listener;
    /**
     * The constructor does not set this. It must be assigned before the RecyclerView asks for the
     * count, or getItemCount throws NullPointerException.
     */
    public List<SiteConfig> items;

    public interface ConfigListener {
    }

    public static final class ConfigViewHolder extends RecyclerView.ViewHolder {
        public final AdapterConfigBinding binding;

        public ConfigViewHolder(AdapterConfigBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ConfigAdapter(ConfigListener configListener) {
        this.listener = configListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_config, parent, false);

        // id always holds the child being looked up, so the exception below names the first one
        // missing from the layout.
        int id = R.id.delete;
        ImageView imageView = view.findViewById(R.id.delete);
        if (imageView != null) {
            id = R.id.text;
            TextView textView = view.findViewById(R.id.text);
            if (textView != null) {
                AdapterConfigBinding binding = new AdapterConfigBinding((LinearLayout) view, imageView, textView, 0);
                return new ConfigViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfigViewHolder configHolder = (ConfigViewHolder) holder;
        SiteConfig siteConfig = this.items.get(position);
        configHolder.binding.text.setText(siteConfig.getName());
        // A tap on the name goes to ViewClickHandler type 1 with this site.
        configHolder.binding.text.setOnClickListener(new ViewClickHandler(this, siteConfig, 1));

        configHolder.binding.delete.setOnClickListener(new ActionClickListener(this, siteConfig, 0));
        // With the feature on, the icon is shown and its click goes to ActionClickHandler type 1
        // in place of the listener set just above. With the feature off, the icon is GONE and
        // takes no space.
        if (FeatureManager.Holder.INSTANCE.isEnabled("custom_depot")) {
            configHolder.binding.delete.setVisibility(View.VISIBLE);
            configHolder.binding.delete.setOnClickListener(new ActionClickHandler(this, siteConfig, 1));
        } else {
            configHolder.binding.delete.setVisibility(View.GONE);
        }
    }
}
