/*
 * Handles clicks on the video screen by action code. Code 0 toggles danmaku, 1 refreshes groups, 2
 * steps the scale, 3 stops playback and reloads sources, 4 adds or removes a keep record and 5
 * opens danmaku settings. Any other code goes to VideoActivity.onVideoClick. Codes 0, 2 and 4
 * change stored state: the danmaku setting, the scale in the activity's PlayerSettings, and a
 * saved or deleted keep record.
 */
package app.callbacks;

import android.view.View;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import app.playback2.PlayStatus;
import app.player.PlayerManager;
import app.res.ResourceUtil;
import app.util.ToastUtil;
import master.flame.danmaku.ui.widget.DanmakuView;
import app.keep.KeepRecord;
import app.model.PlayerSettings;
import app.prefs.Setting;
import databinding.DanmakuControlBinding;

public final class VideoActionClickListener implements View.OnClickListener {

    public final int action;
    public final VideoActivity activity;

    public VideoActionClickListener(VideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The setting is flipped first. The toggle's state and the choice of view call are
                // both read back from Setting afterwards.
                Setting.putDanmu(!Setting.isDanmu());
                ((DanmakuControlBinding) activity.binding.danmakuControls).toggle.setActivated(Setting.isDanmu());
                boolean show = Setting.isDanmu();
                DanmakuView danmakuView = (DanmakuView) activity.binding.danmakuView;
                if (show) {
                    danmakuView.k();
                } else {
                    danmakuView.c();
                }
                break;
            }
            case 1: {
                activity.refreshGroups();
                break;
            }
            case 2: {
                int scale = activity.getScale();
                String[] scales = ResourceUtil.getStringArray(R.array.select_scale);
                PlayerSettings settings = activity.playerSettings;
                // Cycle to the next scale, wrapping around after the last one
                if (scale == scales.length - 1) {
                    scale = 0;
                } else {
                    scale++;
                }
                settings.setScale(scale);
                activity.setScale(scale);
                break;
            }
            case 3: {
                activity.players.stop();
                activity.resetPlayer();
                activity.clearPending();
                activity.refreshSources();
                break;
            }
            case 4: {
                // Remove the keep record if it exists, otherwise create one
                KeepRecord keep = KeepRecord.find(activity.getKeepKey());
                // The toast is chosen before the change: keep_del when a record exists, keep_add
                // otherwise.
                ToastUtil.show(keep != null ? R.string.keep_del : R.string.keep_add);
                if (keep != null) {
                    keep.delete();
                } else {
                    KeepRecord record = new KeepRecord();
                    record.setKey(activity.getKeepKey());
                    record.setCid(PlayerManager.getCid());
                    record.setSiteName(activity.getSite().getName());
                    // This expects the poster frame to carry a tag, because toString is called on
                    // it directly.
                    record.setVodPic(activity.binding.posterFrame.getTag().toString());
                    record.setVodName(activity.binding.name.getText().toString());
                    // The creation time is epoch milliseconds, which KeepPlayCallback later passes
                    // to VideoActivity.playKeepRecord.
                    record.setCreateTime(System.currentTimeMillis());
                    record.save();
                }
                // The status post and updateKeep run after both the add and the delete path.
                PlayStatus.postKeepChanged();
                activity.updateKeep();
                break;
            }
            case 5: {
                activity.showDanmakuSettings();
                break;
            }
            default: {
                VideoActivity.onVideoClick(activity, v);
                break;
            }
        }
    }
}
