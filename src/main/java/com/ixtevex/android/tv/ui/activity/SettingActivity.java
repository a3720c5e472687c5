/*
 * Builds the main settings screen from layout activity_setting and wires each row to a listener
 * class that receives this activity and an index, so one listener class serves several rows.
 * Dialogs opened here report back through the four callback interfaces this class implements:
 * setConfig, setDoh, setName and onItemSelected. All but onItemSelected store the choice and
 * redraw the labels through refreshLabels, except that a video config in setConfig is loaded
 * instead. That load shows a progress toast and goes through PlayerManager.load with a
 * SettingCallback, and onRequestDone cancels the toast and redraws. setupListeners, initViews and
 * refreshLabels all read binding, so they depend on createBinding having set it.
 */
package com.ixtevex.android.tv.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.fsttaf.viq.R;

import java.util.List;

import app.callbacks.SettingAutoBackgroundClickListener;
import app.callbacks.SettingBackupClickListener;
import app.callbacks.SettingCacheSizeCallback;
import app.callbacks.SettingCallback;
import app.callbacks.SettingClickListener;
import app.callbacks.SettingLongClickListener;
import app.callbacks.SettingMenuClickListener;
import app.dialogs.DetailDialog;
import app.model.ItemModel;
import app.model.SiteConfig;
import app.player.PlayerManager;
import app.text2.ViewBindingWrapper;
import app.util.ToastUtil;
import com.ixtevex.android.tv.db.AppDatabase;
import config.WallConfig;
import dialog.ConfigDialog;
import dialog.DohDialog;
import dialog.NameInputDialog;
import doh.DohEntry;
import host.HostActivity;
import settings.Prefs;

/** The main settings: the video, live and wallpaper configs, DoH, sites, cache, backup, device name and the update check. */
public class SettingActivity extends HostActivity implements ConfigDialog.Callback, DohDialog.Callback, NameInputDialog.Callback, DetailDialog.Listener {
    /** The views of layout activity_setting. */
    public static final class Binding implements ViewBindingWrapper {
        public final View root;
        /**
         * Most value rows pair a clickable entry with a Text view that shows its current value:
         * config/configText, live/liveText, wall/wallText, doh/dohText, cache/cacheSize and
         * backup/backupText.
         */
        public final TextView config, configText, live, liveText, wall, wallText, history, doh, dohText, detail, custom, danmu;
        public final TextView option, cache, cacheSize, list, name, storage, update, backup, backupText, background;

        Binding(View root) {
            this.root = root;
            config = root.findViewById(R.id.config);
            configText = root.findViewById(R.id.config_text);
            live = root.findViewById(R.id.live);
            liveText = root.findViewById(R.id.live_text);
            wall = root.findViewById(R.id.wall);
            wallText = root.findViewById(R.id.wall_text);
            history = root.findViewById(R.id.history);
            doh = root.findViewById(R.id.doh);
            dohText = root.findViewById(R.id.doh_text);
            detail = root.findViewById(R.id.detail);
            custom = root.findViewById(R.id.custom);
            danmu = root.findViewById(R.id.danmu);
            option = root.findViewById(R.id.option);
            cache = root.findViewById(R.id.cache);
            cacheSize = root.findViewById(R.id.cache_size);
            list = root.findViewById(R.id.list);
            name = root.findViewById(R.id.name);
            storage = root.findViewById(R.id.storage);
            update = root.findViewById(R.id.update);
            backup = root.findViewById(R.id.backup);
            backupText = root.findViewById(R.id.backup_text);
            background = root.findViewById(R.id.background);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /**
     * Set in createBinding and null before that; every other method here reads it.
     */
    public Binding binding;
    /** The config type (0 video, 1 live, 2 wallpaper) that a long press edits. */
    public int configType;
    /** The config type that a click opens. */
    public int dialogType;
    public boolean dialogEnabled = true;

    @Override
    public ViewBindingWrapper createBinding() {
        // The layout is inflated with no parent and not attached; the same Binding is kept in the
        // field and returned as the wrapper.
        return binding = new Binding(getLayoutInflater().inflate(R.layout.activity_setting, null, false));
    }

    @Override
    public void setupListeners() {
        // The index only means something together with its class: SettingMenuClickListener gets 0
        // to 6 across config, option, cache, list, name, storage and update, while the other
        // classes reuse low indices for unrelated rows.
        binding.config.setOnClickListener(new SettingMenuClickListener(this, 0));
        binding.config.setOnLongClickListener(new SettingAutoBackgroundClickListener(this, 0));
        binding.live.setOnClickListener(new SettingClickListener(this, 1));
        binding.live.setOnLongClickListener(new SettingBackupClickListener(this, 0));
        binding.wall.setOnClickListener(new SettingClickListener(this, 3));
        binding.wall.setOnLongClickListener(new SettingLongClickListener(this, 0));
        binding.detail.setOnClickListener(new SettingClickListener(this, 0));
        binding.custom.setOnClickListener(new SettingClickListener(this, 2));
        binding.danmu.setOnClickListener(new SettingClickListener(this, 4));
        binding.option.setOnClickListener(new SettingMenuClickListener(this, 1));
        binding.cache.setOnClickListener(new SettingMenuClickListener(this, 2));
        binding.list.setOnClickListener(new SettingMenuClickListener(this, 3));
        binding.name.setOnClickListener(new SettingMenuClickListener(this, 4));
        binding.storage.setOnClickListener(new SettingMenuClickListener(this, 5));
        binding.update.setOnClickListener(new SettingMenuClickListener(this, 6));
        binding.update.setOnLongClickListener(new SettingLongClickListener(this, 1));
        binding.backup.setOnLongClickListener(new SettingBackupClickListener(this, 1));
        binding.backupText.setOnLongClickListener(new SettingLongClickListener(this, 2));
        binding.background.setOnLongClickListener(new SettingAutoBackgroundClickListener(this, 1));
        // The history row opens the config dialog for type 0, and the chosen config comes back
        // through setConfig.
        binding.history.setOnClickListener(view -> new ConfigDialog(this, this, 0).dialog.show());
        binding.doh.setOnClickListener(view -> {
            DohDialog dialog = new DohDialog(this, this);
            List<DohEntry> entries = PlayerManager.Holder.INSTANCE.getDohList();
            // Preselects the entry whose url equals the stored "doh" value; with no match
            // selectedPosition keeps the adapter's own value, and if several match the last one
            // wins.
            for (int i = 0; i < entries.size(); i++) if (entries.get(i).getUrl().equals(Prefs.getString("doh", ""))) dialog.adapter.selectedPosition = i;
            dialog.dialog.show();
        });
    }

    @Override
    public void initViews() {
        // Labels come from stored state first, then SettingCacheSizeCallback fills the cache row.
        refreshLabels();
        refreshCache();
    }

    /** Shows the configs, DoH and backup in use. */
    public void refreshLabels() {
        SiteConfig video = SiteConfig.current(0), live = SiteConfig.current(1), wall = SiteConfig.current(2);
        // When the name equals the url only the url shows; otherwise name and url are joined by
        // two spaces, so name A and url B give "A  B".
        binding.configText.setText(video == null ? "" : video.getName().equals(video.getUrl()) ? video.getUrl() : video.getName() + "  " + video.getUrl());
        // A missing live or wallpaper config leaves its label empty.
        binding.liveText.setText(live == null ? "" : live.getUrl());
        binding.wallText.setText(wall == null ? "" : wall.getUrl());
        binding.dohText.setText(Prefs.getString("doh", ""));
        binding.backupText.setText(AppDatabase.getBackupLabel());
    }

    /** A request of this screen has ended. */
    public static void onRequestDone(SettingActivity activity) {
        // Cancels any toast, such as the progress one setConfig shows for a video config, before
        // the labels are drawn again.
        ToastUtil.cancel();
        activity.refreshLabels();
    }

    public void refreshCache() {
        new SettingCacheSizeCallback(this).onDone();
    }

    /** The video config in use can't be loaded: the stored ones are offered. */
    public void selectSite(SiteConfig config) {
        // The label shows the url of the config that could not be loaded while the dialog offers
        // the stored ones.
        binding.configText.setText(config.getUrl());
        new ConfigDialog(this, this, 0).dialog.show();
    }

    /** The position of the video config in use among the stored ones. */
    public int getSelectedIndex() {
        List<SiteConfig> configs = SiteConfig.getAll(0);
        SiteConfig current = SiteConfig.current(0);
        // Matches by id, not by object; with no current config or no match the first position, 0,
        // is returned.
        for (int i = 0; i < configs.size(); i++) if (current != null && configs.get(i).getId() == current.getId()) return i;
        return 0;
    }

    /** Makes the config current: a video config is loaded, a live or wallpaper config is stored. */
    @Override
    public void setConfig(SiteConfig config) {
        // Type 0 goes through PlayerManager.load with SettingCallback and is not saved or redrawn
        // in this branch.
        if (config.getType() == 0) {
            ToastUtil.showProgress(this);
            PlayerManager.load(config, new SettingCallback(this));
        } else {
            // Live and wallpaper configs are saved directly, with no load step.
            config.save();
            // A wallpaper config is fetched at once, so the home shows it.
            if (config.getType() == 2) WallConfig.fetch(config);
            refreshLabels();
        }
    }

    /** A site picked in the sites dialog becomes the home site. */
    @Override
    public void onItemSelected(ItemModel item) {
        PlayerManager.Holder.INSTANCE.setRecent(item);
    }

    @Override
    public void setDoh(DohEntry doh) {
        // The key "doh" is the same one refreshLabels and the DoH dialog's preselection read, so
        // all three agree.
        Prefs.put("doh", doh.getUrl());
        refreshLabels();
    }

    /** Names the video config in use. */
    @Override
    public void setName(String name) {
        SiteConfig config = SiteConfig.current(0);
        // With no video config in use the name is dropped and nothing is redrawn.
        if (config == null) return;
        config.setName(name);
        config.save();
        refreshLabels();
    }
}
