/*
 * A click handler for Video1Activity controls, with mode picking the action. The actions are
 * toggling loop, adding or removing a keep record, change, reset, setting the ending from the
 * current position, and refresh. Any other mode goes to the activity's shared handleClick.
 */
package app.callbacks;

import android.view.View;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.Video1Activity;

import app.keep.KeepRecord;
import app.playback2.PlayStatus;
import app.player.PlayerManager;
import app.prefs.Setting;
import app.util.ToastUtil;

public final class Video1ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Video1Activity activity;

    public Video1ActionClickListener(Video1Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Video1Activity video;
        switch (this.mode) {
            case 0: {
                View loop = this.activity.binding.control.loop;
                loop.setActivated(!loop.isActivated());
                break;
            }
            case 1: {
                video = this.activity;
                // A record under the history key means the item is already kept. The toast is
                // chosen before the change: keep_del when removing, keep_add when adding.
                KeepRecord keep = KeepRecord.find(video.getHistoryKey());
                ToastUtil.show(keep != null ? R.string.keep_del : R.string.keep_add);
                if (keep != null) {
                    keep.delete();
                } else {
                    KeepRecord record = new KeepRecord();
                    record.setKey(video.getHistoryKey());
                    record.setCid(PlayerManager.getCid());
                    record.setSiteName(video.getSite().getName());
                    // The image view must carry a tag here, since calling toString on a null tag
                    // throws.
                    record.setVodPic(video.binding.image.getTag().toString());
                    record.setVodName(video.binding.name.getText().toString());
                    record.setCreateTime(System.currentTimeMillis());
                    record.save();
                }

                // Runs after either branch, so bus listeners and the screen's keep state both see
                // the change.
                PlayStatus.postKeepChanged();
                video.updateKeep();
                break;
            }
            case 2:
                video = this.activity;
                video.onChange();
                break;
            case 3:
                video = this.activity;
                // Reset receives true only when the reset setting equals 1.
                video.onReset(Setting.getReset() == 1);
                break;
            case 4: {
                video = this.activity;
                long position = video.players.getPosition();
                long duration = video.players.getDuration();
                // The ending is set only from the second half. Position 3,000,000 in a duration of
                // 4,000,000 gives setEnding(1,000,000), the time remaining. A position before the
                // midpoint, or a negative one, changes nothing.
                if (position >= 0L && position >= duration / 2L) {
                    video.setEnding(duration - position);
                }
                break;
            }
            case 5:
                video = this.activity;
                video.onRefresh();
                break;
            default:
                Video1Activity.handleClick(this.activity, view);
        }

    }
}
