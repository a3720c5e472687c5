/*
 * Fills the home screen's synopsis fragment from a video-list JSON reply, using vod_blurb of the
 * first entry in "list". A placeholder is shown when the request fails or the reply can't be read.
 */
package app.callbacks;

import android.util.Log;

import com.ixtevex.android.tv.ui.activity.HomeActivity;

import org.json.JSONObject;

import app.bus.EventDispatcher;
import app.fragment.SynopsisFragment;
import app.http.ResponseCallback;

public final class HomeSynopsisCallback extends ResponseCallback {

    public final HomeActivity activity;

    public HomeSynopsisCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(network.ApiResult<String> r) {
        SynopsisFragment synopsisFragment = activity.getSynopsisFragment();
        if (synopsisFragment != null) {
            synopsisFragment.setSynopsis("暂无简介");
        }
        Object unusedEvent = EventDispatcher.getInstance();
        Log.d("EventBus", "错误: " + r.error);
    }

    @Override
    public void onSuccess(network.ApiResult<String> r) {
        String value = r.value;
        SynopsisFragment synopsisFragment = activity.getSynopsisFragment();
        // With no fragment present there is nothing to fill, so the reply is ignored.
        if (synopsisFragment == null) {
            return;
        }
        if (!value.isEmpty()) {
            try {
                // An empty list, a missing key or non-JSON text throws here and falls through to
                // the placeholder below.
                String vodBlurb = new JSONObject(value).getJSONArray("list").getJSONObject(0).getString("vod_blurb");
                synopsisFragment.setSynopsis(vodBlurb);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        synopsisFragment.setSynopsis("暂无简介");
    }
}
