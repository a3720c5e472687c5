/*
 * A long-press handler for VideoActivity. Mode 0 hands the current stream to an external player,
 * and mode 1 clears the ending mark. Any other mode copies a key in the form site|cid===vodId to
 * the clipboard and shows it in a toast. Each case returns true except mode 0 with an empty
 * player, which returns false so the press is not consumed.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import app.databinding.VideoWidgetBinding;
import app.model.PlayerSettings;
import app.player.PlayerManager;
import app.util.ToastUtil;
import app.util.WebIntentHelper;

public final class VideoMoreLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final VideoActivity activity;

    public VideoMoreLongClickListener(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoActivity video;
        boolean result;
        switch (this.mode) {
            case 0:
                video = this.activity;
                if (video.players.isEmpty()) {
                    result = false;
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, and 1 below is
                    // FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the uri.
                    intent.addFlags(268435456);
                    intent.addFlags(1);
                    intent.putExtra("return_result", true);
                    intent.putExtra("headers", video.players.getHeaders());
                    // The extras carry the request headers, the position cast to int and the
                    // widget title.
                    intent.putExtra("position", (int) video.players.getPosition());
                    intent.putExtra("title", ((VideoWidgetBinding) video.binding.widget).title.getText());
                    intent.setDataAndType(video.players.getUri(), "video/*");
                    // The intent passes through WebIntentHelper.prepare, and the outcome returns
                    // to the activity with request code 1001.
                    video.startActivityForResult(WebIntentHelper.prepare(intent), 1001);
                    result = true;
                }
                break;
            case 1:
                video = this.activity;
                video.setEnding(0L);
                result = true;
                break;
            default:
                video = this.activity;
                String text;
                // A stored watch record is copied as the record's own key; else the screen's site and id.
                if (PlayerSettings.find(video.getHistoryKey()) == null) {
                    // Example: site key a, cid 5 and vod id 9 give the text a|5===9.
                    StringBuilder builder = new StringBuilder();
                    builder.append(video.getSiteKey());
                    builder.append("|");
                    builder.append(PlayerManager.getCid());
                    builder.append("===");
                    builder.append(video.getVodId());
                    text = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(video.history.getSiteKey());
                    builder.append("|");
                    builder.append(video.history.getCid());
                    builder.append("===");
                    builder.append(video.history.getVodId());
                    text = builder.toString();
                }

                ((ClipboardManager) video.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, text));
                // The clipboard service is looked up by the name clipboard and receives the text
                // with a null label, and the toast then shows the copied text.
                ToastUtil.show("已复制:" + text);
                result = true;
        }

        return result;
    }
}
