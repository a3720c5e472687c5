/*
 * One object serving several VideoActivity listener roles: episode items, flag clicks, the up and
 * down controls and the setting panel. mode matters only in onUp, where 0 raises the text size and
 * any other mode moves the opening mark. The other methods ignore mode, so onDown always raises
 * the speed.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.ixtevex.android.tv.ui.custom.CustomUpDownView;

import app.databinding.VideoControlBinding;
import app.model.PlayerSettings;
import model.PlayFlag;
import app.parse.UrlResolver;
import app.playback2.PlayStatus;
import app.player.PlayerManager;
import app.prefs.Setting;
import app.ui.adapter.FlagAdapter;
import app.ui.panel.SettingPanel;
import app.widget.ItemClickListener;

public final class VideoCallbacks implements CustomUpDownView.OnUpListener, CustomUpDownView.OnDownListener,
        ItemClickListener, FlagAdapter.Listener, SettingPanel.Listener {
    public final int mode;
    public final VideoActivity activity;

    public VideoCallbacks(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItem(PlayFlag.Episode item) {
        try {
            // The episode's parse is resolved before start. An exception from either step is
            // posted as a playback failure instead of propagating, and then c on the danmaku view
            // is skipped.
            item.setParse(UrlResolver.Holder.INSTANCE.resolve(item));
            // A site without a timeout passes -1.
            activity.players.start(item, activity.useParse, activity.getSite().hasTimeout() ? activity.getSite().getTimeout().intValue() : -1);
            activity.binding.danmakuView.c();
        } catch (Exception e) {
            PlayStatus.postFailure(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public final void onDown() {
        VideoControlBinding control = (VideoControlBinding) activity.binding.control;
        // addSpeed returns the label text, and the new speed is then copied into the history
        // record.
        control.speed.setText(activity.players.addSpeed(0.1F));
        activity.history.setSpeed(activity.players.getSpeed());
    }

    @Override
    public final void onUp() {
        VideoActivity video;
        switch (this.mode) {
            case 0: {
                video = this.activity;
                // The text size grows by 1 up to a cap of 48, so a size of 48 stays 48.
                int size = Math.min(Setting.getTextSize() + 1, 48);
                video.binding.control.textSize.setText(String.valueOf(size));
                Setting.putTextSize(size);
                video.applyTextSize(size);
                break;
            }
            default:
                video = this.activity;
                // The opening moves forward by 1,000 but never past half the duration. With a
                // duration of 60,000 and an opening of 29,500, it becomes 30,000.
                video.setOpening(Math.min(video.history.getOpening() + 1000L, video.players.getDuration() / 2L));
        }

    }

    @Override
    public final void onSetting(PlayerSettings record) {
        activity.applySetting(record);
    }

    @Override
    public final void onItemClick(Object object) {
        PlayFlag item = (PlayFlag) object;
        activity.flagName = item.getName();
        // The flag's episodes take the adapter's stored selection before playback starts.
        item.getEpisodes().select(activity.flagAdapter.selection);
        int size = PlayerManager.Holder.INSTANCE.getParses().size();
        boolean visible = true;
        boolean useParse;
        // Parsing is used only when at least one parser exists and either the flag has an empty
        // play URL and its name is among the manager's flags, or its parse type is 1. With no
        // parsers the result is false even for parse type 1.
        if (size > 0
                && (item.getPlayUrl().isEmpty() && PlayerManager.Holder.INSTANCE.getFlags().contains(item.getName()) || item.getParseType().intValue() == 1)) {
            useParse = true;
        } else {
            useParse = false;
        }

        activity.useParse = useParse;
        activity.players.start(item, useParse, activity.getSite().hasTimeout() ? activity.getSite().getTimeout().intValue() : -1);
        activity.binding.control.parse.setVisibility(activity.useParse ? View.VISIBLE : View.GONE);
        // The episode list is hidden when it holds one item or none.
        if (item.getEpisodes().getList().size() <= 1) {
            visible = false;
        }

        activity.setEpisodeVisible(visible);
        item.markPlayed();
        // After playback starts, the flag is marked as played, the activity is told of the change,
        // and the adapter's current flag is replaced before it redraws.
        activity.onFlagChange();
        FlagAdapter adapter = activity.flagAdapter;
        adapter.current = item;
        adapter.update();
    }
}
