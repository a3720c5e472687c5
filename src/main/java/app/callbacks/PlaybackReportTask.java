/*
 * Runnable that reports one playback of the current video to a ranking endpoint, reading all its
 * inputs from the VideoActivity it holds. It proceeds only when neither reportBlocked nor
 * rankingReported is set, and needs at least 1000 ms since playStartTime and a positive player
 * duration. It then gathers id, title, cover, summary and remarks from the activity's history,
 * detail, intent and bound text views, and enqueues a POST whose response goes to
 * VideoRankingCallback. Once the time check passes it sets rankingReported, so later runs do
 * nothing even if no request was sent.
 */
package app.callbacks;

import android.text.TextUtils;
import android.util.Log;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import java.util.Objects;

import http.ApiRequest;
import app.prefs.PreferencesUtil;
import app.post.PostRequestBuilder;

/**
 * 排行榜数据上报任务
 */
public final class PlaybackReportTask implements Runnable {

    /**
     * The activity supplies both the report gate and the data, and the task writes its
     * rankingReported flag directly.
     */
    final VideoActivity activity;

    public PlaybackReportTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 两个标记都未设置时才进行上报
        if (!activity.reportBlocked && !activity.rankingReported) {
            // 获取实际播放的时间
            long _ts = System.currentTimeMillis();
            // Wall-clock milliseconds since playback started; e.g. a start at 10000 and a current
            // time of 10800 give 800, which is below the 1000 threshold, so nothing is sent.
            long _tm = (_ts - activity.playStartTime);

            // 播放时间达到1秒且视频总时长有效时才上报
            if (_tm >= 1000 && activity.players.getDuration() > 0) {
                Log.d("VideoActivity", "播放正常，提交排行榜数据，播放时长: " + _tm + "ms");

                // 提交排行榜数据
                if (activity.history != null && !TextUtils.isEmpty(activity.history.getVodId()) &&
                        !TextUtils.isEmpty(activity.history.getVodName())) {

                    // 获取基本配置
                    String admUrl = PreferencesUtil.getStringOrDefault("adm_url", "");
                    // With no adm_url preference (the default is empty) no request is made, yet
                    // rankingReported is still set afterwards.
                    if (!TextUtils.isEmpty(admUrl)) {
                        // The stored base is joined with a single slash to the fixed path
                        // api/ranking/addPlayCount; a trailing slash already in the stored value
                        // is not removed.
                        String apiUrl = admUrl + "/" + "api/ranking" + "/addPlayCount";
                        Log.d("VideoActivity", "提交排行榜数据到: " + apiUrl);

                        // 收集视频元数据
                        String title = "";
                        String pic = "";
                        String remarks = "";
                        String content = "";

                        // 防止在提取数据时发生异常
                        try {
                            // 从TextView获取简介
                            if (activity.binding.contentText != null && activity.binding.contentText.getText() != null) {
                                content = activity.binding.contentText.getText().toString();
                                // Strips the label prefix from the displayed summary: "Summary: "
                                // is 9 characters and "简介：" is 3, matching the substring offsets.
                                if (content.startsWith("Summary: ")) {
                                    content = content.substring(9);
                                } else if (content.startsWith("简介：")) {
                                    content = content.substring(3);
                                }
                                // 长度限制
                                if (content.length() > 500) {
                                    // Caps the summary at 500 characters plus "...", so a
                                    // 620-character summary is sent as 503 characters.
                                    content = content.substring(0, 500) + "...";
                                }
                            }
                        } catch (Exception e) {
                            // Failures reading the views are only logged; the field keeps its
                            // empty default and the report still goes out.
                            Log.w("VideoActivity",
                                    "获取视频简介失败: " + e.getMessage());
                        }

                        try {
                            // 从TextView获取副标题
                            if (activity.binding.remarkText != null && activity.binding.remarkText.getText() != null) {
                                remarks = activity.binding.remarkText.getText().toString();
                            }
                        } catch (Exception e) {
                            Log.w("VideoActivity",
                                    "获取视频副标题失败: " + e.getMessage());
                        }

                        // 获取标题
                        title = activity.getVideoName();
                        // Falls back to the history name, which the outer check has already found
                        // non-empty.
                        if (TextUtils.isEmpty(title) && activity.history != null &&
                                !TextUtils.isEmpty(activity.history.getVodName())) {
                            title = activity.history.getVodName();
                        }

                        // 获取封面图片
                        pic = Objects.toString(activity.getIntent().getStringExtra("pic"), "");
                        // Cover order: the intent's pic extra (null becomes "" via
                        // Objects.toString), then the detail's pic when non-empty, then the
                        // history's pic when non-null, which may itself be empty.
                        if (TextUtils.isEmpty(pic)) {
                            if (activity.detail != null && !TextUtils.isEmpty(activity.detail.getVodPic())) {
                                pic = activity.detail.getVodPic();
                            } else if (activity.history.getVodPic() != null) {
                                pic = activity.history.getVodPic();
                            }
                        }

                        // 创建请求
                        try {
                            // The request is only enqueued; this task does not wait for the
                            // response, which is handled by VideoRankingCallback.
                            ApiRequest<String> request = new PostRequestBuilder<>(apiUrl);
                            request.params.put("vod_id", activity.history.getVodId(), new boolean[0]);
                            request.params.put("vod_name", title, new boolean[0]);
                            request.params.put("vod_pic", pic, new boolean[0]);
                            request.params.put("vod_content", content, new boolean[0]); // 添加视频简介
                            request.params.put("vod_remarks", remarks, new boolean[0]); // 添加视频副标题
                            request.params.put("site_key", activity.history.getSiteKey(), new boolean[0]);
                            request.enqueue(new VideoRankingCallback());
                        } catch (Exception e) {
                            // Exceptions while building or enqueuing the request are only logged;
                            // rankingReported is still set after this block.
                            Log.e("VideoActivity",
                                    "提交排行榜数据时发生异常: " + e.getMessage());
                        }
                    }
                }

                // 设置标记避免重复上报
                activity.rankingReported = true;
            } else {
                // A short or zero-duration playback leaves rankingReported unset, so running the
                // task again later can still report.
                Log.d("VideoActivity", "播放时长不足或视频无效，不提交榜单，播放时长: " + _tm + "ms");
            }
        }
    }

}
