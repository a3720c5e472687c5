/*
 * Builds the custom settings screen in code as a vertical list in which each setting row is
 * followed by a row showing its current value. initViews loads the option arrays and picks each
 * shown label from the stored setting. Six rows share SettingCustomClickListener, told apart by
 * their position in an array. The weather row opens a confirmation dialog whose positive button
 * goes to DialogClickHandler with index 2.
 */
package com.ixtevex.android.tv.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.callbacks.SettingCustomClickListener;
import app.prefs.Setting;
import app.res.ResourceUtil;
import app.text2.ViewBindingWrapper;
import app.text3.DialogClickHandler;
import base.BaseActivity;
import settings.Prefs;

/** The custom settings: quality, home mode, web view, reset, episode list, incognito, and the weather test. */
public class SettingCustomActivity extends BaseActivity {
    public static int state;

    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final TextView quality, qualityText, mode, modeText, webview, webviewText, reset, episode, episodeText, incognito, incognitoText, weather;

        Binding(SettingCustomActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            quality = activity.addEntry(root, "画质");
            qualityText = activity.addEntry(root, "");
            mode = activity.addEntry(root, "首页模式");
            modeText = activity.addEntry(root, "");
            webview = activity.addEntry(root, "网页内核");
            webviewText = activity.addEntry(root, "");
            reset = activity.addEntry(root, "重置");
            episode = activity.addEntry(root, "选集");
            episodeText = activity.addEntry(root, "");
            incognito = activity.addEntry(root, "无痕");
            incognitoText = activity.addEntry(root, "");
            weather = activity.addEntry(root, "天气测试");
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public Binding binding;
    /**
     * Loaded in initViews and indexed by the stored setting values.
     */
    public String[] qualityOptions, modeOptions, webviewOptions, episodeOptions;

    @Override
    public ViewBindingWrapper createBinding() {
        return binding = new Binding(this);
    }

    @Override
    public void initViews() {
        qualityOptions = ResourceUtil.getStringArray(R.array.quality_options);
        modeOptions = ResourceUtil.getStringArray(R.array.mode_options);
        webviewOptions = ResourceUtil.getStringArray(R.array.webview_options);
        episodeOptions = ResourceUtil.getStringArray(R.array.episode_options);
        // The stored index is capped at the last option, so a value of 5 with 3 options shows
        // option 2 instead of throwing.
        binding.qualityText.setText(qualityOptions[Math.min(Setting.getQuality(), qualityOptions.length - 1)]);
        binding.modeText.setText(modeOptions[Math.min(Setting.getHomeMode(), modeOptions.length - 1)]);
        binding.webviewText.setText(webviewOptions[Math.min(Setting.getWebview(), webviewOptions.length - 1)]);
        binding.episodeText.setText(episodeOptions[Math.min(Setting.getEpisode(), episodeOptions.length - 1)]);
        // Incognito is a plain on/off flag, so it uses getSwitch instead of an option array.
        binding.incognitoText.setText(getSwitch(Setting.isIncognito()));
    }

    @Override
    public void setupListeners() {
        // The array order is the listener index: quality 0, mode 1, webview 2, reset 3, episode 4,
        // incognito 5; reordering the array changes what each row does.
        TextView[] entries = {binding.quality, binding.mode, binding.webview, binding.reset, binding.episode, binding.incognito};
        for (int i = 0; i < entries.length; i++) entries[i].setOnClickListener(new SettingCustomClickListener(this, i));
        binding.weather.setOnClickListener(view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle("天气测试");
            // Shows the stored city name, or the default one when none is stored.
            dialog.setMessage(Prefs.getString("WEATHER_CITY_NAME", "北京"));
            // The negative button only closes the dialog.
            dialog.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogClickHandler(this, 2)).show();
        });
    }

    public String getSwitch(boolean on) {
        return on ? "开" : "关";
    }
}
