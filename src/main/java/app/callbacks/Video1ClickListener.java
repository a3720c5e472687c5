/*
 * A click handler for Video1Activity selected by mode. The actions are the description dialog,
 * danmaku on or off, info, cycling the scale, switching the decoder, setting the opening from the
 * current position, and refresh. Any other mode goes to the shared handleClick.
 */
package app.callbacks;

import android.view.View;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.Video1Activity;

import app.model.PlayerSettings;
import app.prefs.Setting;
import dialog.DescDialog;
import app.res.ResourceUtil;
import master.flame.danmaku.ui.widget.DanmakuView;

public final class Video1ClickListener implements View.OnClickListener {
    public final int mode;
    public final Video1Activity activity;

    public Video1ClickListener(Video1Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Video1Activity video;
        switch (this.mode) {
            case 0: {
                video = this.activity;
                CharSequence text = video.binding.content.getText();
                // The first three characters of the content text are dropped, so a text of length
                // 3 or less opens no dialog.
                if (text.length() > 3) {
                    DescDialog.show(video, text.subSequence(3, text.length()));
                }
                break;
            }
            case 1: {
                video = this.activity;
                // The setting is flipped and then read back, so the button state and the danmaku
                // view both follow the stored value: k runs when shown and c when hidden.
                Setting.putDanmu(!Setting.isDanmu());
                video.binding.control.danmu.setActivated(Setting.isDanmu());
                boolean show = Setting.isDanmu();
                DanmakuView danmaku = video.binding.danmaku;
                if (show) {
                    danmaku.k();
                } else {
                    danmaku.c();
                }
                break;
            }
            case 2:
                video = this.activity;
                video.onInfo();
                break;
            case 3: {
                video = this.activity;
                int scale = video.getScale();
                String[] scales = ResourceUtil.getStringArray(R.array.select_scale);
                PlayerSettings history = video.history;
                // Scale cycles through the select_scale entries: with 4 entries, 3 wraps to 0. The
                // history record is set before the activity applies the scale.
                if (scale == scales.length - 1) {
                    scale = 0;
                } else {
                    ++scale;
                }

                history.setScale(scale);
                video.setScale(scale);
                break;
            }
            case 4:
                video = this.activity;
                // After the toggle, the decode label is updated, the player restarted and the
                // controls hidden, in that order.
                video.players.toggleDecode();
                video.updateDecode();
                video.restartPlayer();
                video.hideControl();
                break;
            case 5: {
                video = this.activity;
                long position = video.players.getPosition();
                long duration = video.players.getDuration();
                // This mirrors the ending rule: the opening is set only within the first half.
                // With a duration of 4,000, position 1,500 sets it to 1,500 while 2,500 changes
                // nothing, and a negative position is ignored.
                if (position >= 0L && position <= duration / 2L) {
                    video.setOpening(position);
                }
                break;
            }
            case 6:
                video = this.activity;
                video.onRefresh();
                break;
            default:
                Video1Activity.handleClick(this.activity, view);
        }

    }
}
