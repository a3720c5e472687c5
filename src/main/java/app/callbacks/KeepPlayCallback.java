/*
 * Opens VideoActivity for a saved keep record once a preparation step finishes, passing its vod
 * id, site key, name and creation time. It then posts buffering, started and completed statuses in
 * that order. An error only shows its message as a toast.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.KeepActivity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

import app.playback2.PlayStatus;
import app.util.ToastUtil;
import app.keep.KeepRecord;

public final class KeepPlayCallback extends ResultCallback {

    public final KeepRecord vodItem;
    public final KeepActivity activity;

    public KeepPlayCallback(KeepActivity activity, KeepRecord item) {
        this.activity = activity;
        this.vodItem = item;
    }

    @Override
    public final void onError(String 錯誤) {
        ToastUtil.show(錯誤);
    }

    @Override
    public final void onDone() {
        VideoActivity.playKeepRecord(activity, vodItem.getVodId(), vodItem.getSiteKey(), vodItem.getVodName(), vodItem.getCreateTime());
        PlayStatus.postBuffering();
        PlayStatus.postStarted();
        PlayStatus.postCompleted();
    }
}
