/*
 * Logs the reply to a ranking submission under the VideoActivity tag. On success it logs the body,
 * otherwise the error message, or a fixed text when there is no error.
 */
package app.callbacks;

import android.util.Log;

import app.http.ResponseCallback;
import network.ApiResult;

public final class VideoRankingCallback extends ResponseCallback {

    @Override
    public void onError(ApiResult<String> r) {
        Log.e("VideoActivity", "排行榜数据提交失败: " + (r.error != null ? r.error.getMessage() : "未知错误"));
    }

    @Override
    public void onSuccess(ApiResult<String> r) {
        Log.d("VideoActivity", "排行榜数据提交成功: " + r.value);
    }
}
