/*
 * Lists four player display options, each with a checkbox: time, net speed, duration and mini
 * progress. A row's position picks the Setting getter, so the order added in the constructor must
 * match the position checks here and in DisplayLongClickListener. A tap goes to
 * OptionClickListener type 1, and a long press goes to DisplayLongClickListener.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.Setting;
import app.ui.listeners.OptionClickListener;
import app.res.ResourceUtil;
import app.views.DisplayItemBinding;

import com.fsttaf.viq.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

public final class DisplayAdapter extends RecyclerView.Adapter {
    /**
     * Holds the label strings in a raw list, and bind casts each back to String.
     */
    public ArrayList items = new ArrayList<>();

    public static final class DisplayViewHolder extends RecyclerView.ViewHolder {
        public final DisplayItemBinding binding;

        public DisplayViewHolder(DisplayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The add order fixes positions 0 to 3, which the setting lookups depend on.
     */
    public DisplayAdapter() {
        items.add(ResourceUtil.getString(R.string.play_time));
        items.add(ResourceUtil.getString(R.string.play_netspeed));
        items.add(ResourceUtil.getString(R.string.play_duration));
        items.add(ResourceUtil.getString(R.string.play_mini_progress));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_display, parent, false);

        // Lookup order is check, select, then text. id tracks the current child so the exception
        // names the first missing one.
        int id = R.id.check;
        MaterialCheckBox materialCheckBox = view.findViewById(R.id.check);
        if (materialCheckBox != null) {
            id = R.id.select;
            LinearLayout linearLayout = view.findViewById(R.id.select);
            if (linearLayout != null) {
                id = R.id.text;
                TextView textView = view.findViewById(R.id.text);
                if (textView != null) {
                    DisplayItemBinding binding = new DisplayItemBinding((LinearLayout) view, materialCheckBox, linearLayout, textView, 1);
                    return new DisplayViewHolder(binding);
                }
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
        DisplayViewHolder displayHolder = (DisplayViewHolder) holder;
        String item = (String) this.items.get(position);
        displayHolder.binding.text.setText(item);
        // Positions 0 to 3 read their own setting, and any other position shows unchecked.
        displayHolder.binding.check.setChecked(position == 0 ? Setting.isDisplayTime() : position == 1 ? Setting.isDisplaySpeed() : position == 2 ? Setting.isDisplayDuration() : position == 3 ? Setting.isDisplayMiniProgress() : false);

        // Both listeners capture the position at bind time, so items inserted or moved without a
        // rebind would act on the old index.
        displayHolder.binding.select.setOnLongClickListener(new DisplayLongClickListener(this, position));
        displayHolder.binding.select.setOnClickListener(new OptionClickListener(this, position, 1));
        // 17 is Gravity.CENTER, which centers the label both ways.
        displayHolder.binding.text.setGravity(17);
    }
}
