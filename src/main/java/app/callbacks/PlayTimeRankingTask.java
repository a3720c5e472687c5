/*
 * Sends one play-count entry for the video playing in Video1Activity once it has played for at
 * least one second. It reads the activity's flags, start time, player, vodInfo and text views. It
 * then builds a form POST to the ranking endpoint under the stored adm_url and hands the reply to
 * Video1RankingCallback.
 */
package app.callbacks;

import android.text.TextUtils;
import android.util.Log;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

import java.util.Objects;

import app.post.PostRequestBuilder;
import http.ApiRequest;
import settings.Prefs;

public final class PlayTimeRankingTask implements Runnable {

    public final Video1Activity activity;

    public PlayTimeRankingTask(Video1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Either flag ends the run before any timing or network work.
        if (activity.rankingBlocked || activity.rankingSubmitted) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long playTime = currentTime - activity.playStartTime;

        // Example: start 10,000 ms, run at 10,800 ms gives 800 ms. That goes to the else branch
        // and leaves rankingSubmitted false, so a later run can still submit. A duration of 0 or
        // less is treated the same way.
        if (playTime >= 1000 && activity.player.getDuration() > 0) {
            Log.d("Video1Activity", "播放正常，提交榜单数据，播放时长: " + playTime + "ms");

            if (activity.vodInfo != null && !TextUtils.isEmpty(activity.vodInfo.getVodId()) && !TextUtils.isEmpty(activity.vodInfo.getVodName())) {
                String admUrl = Prefs.getString("adm_url", "");

                if (!TextUtils.isEmpty(admUrl)) {
                    // The path api/ranking/addPlayCount is joined to the stored base URL with
                    // slashes. An empty base URL skips the request entirely.
                    String url = admUrl + "/" + "api" + "/" + "ranking" + "/" + "addPlayCount";
                    Log.d("Video1Activity", "提交排行榜数据到: " + url);

                    String vodIntro = "";
                    try {
                        if (activity.binding.content != null && activity.binding.content.getText() != null) {
                            vodIntro = activity.binding.content.getText().toString();
                            // Strips the label shown before the intro: 9 characters for the
                            // English prefix, 3 for the Chinese one.
                            if (vodIntro.startsWith("Summary: ")) {
                                vodIntro = vodIntro.substring(9);
                            } else if (vodIntro.startsWith("简介：")) {
                                vodIntro = vodIntro.substring(3);
                            }
                            // Longer text is cut to 500 characters plus "...", so a 600-character
                            // intro is sent as 503 characters.
                            if (vodIntro.length() > 500) {
                                vodIntro = vodIntro.substring(0, 500) + "...";
                            }
                        }
                    } catch (Exception e) {
                        Log.w("Video1Activity", "获取视频简介失败: " + e.getMessage());
                    }

                    String vodRemarks = "";
                    try {
                        if (activity.binding.remarks != null && activity.binding.remarks.getText() != null) {
                            vodRemarks = activity.binding.remarks.getText().toString();
                        }
                    } catch (Exception e) {
                        Log.w("Video1Activity", "获取视频副标题失败: " + e.getMessage());
                    }

                    // Prefers the name the activity currently shows, then vodInfo's name, then an
                    // empty string.
                    String actualVodName = activity.getCurrentVodName();
                    if (TextUtils.isEmpty(actualVodName)) {
                        if (activity.vodInfo != null && !TextUtils.isEmpty(activity.vodInfo.getVodName())) {
                            actualVodName = activity.vodInfo.getVodName();
                        } else {
                            actualVodName = "";
                        }
                    }

                    // The "pic" intent extra wins, and vodInfo's picture is used only when the
                    // extra is missing or empty.
                    String vodPic = Objects.toString(activity.getIntent().getStringExtra("pic"), "");
                    if (TextUtils.isEmpty(vodPic)) {
                        if (activity.vodInfo.getVodPic() != null) {
                            vodPic = activity.vodInfo.getVodPic();
                        }
                    }

                    try {
                        ApiRequest request = new PostRequestBuilder<String>(url);
                        request.params.put("vod_id", activity.vodInfo.getVodId(), new boolean[0]);
                        request.params.put("vod_name", actualVodName, new boolean[0]);
                        request.params.put("vod_pic", vodPic, new boolean[0]);
                        request.params.put("vod_content", vodIntro, new boolean[0]);
                        request.params.put("vod_remarks", vodRemarks, new boolean[0]);
                        request.params.put("site_key", activity.vodInfo.getSiteKey(), new boolean[0]);

                        request.enqueue(new Video1RankingCallback());

                    } catch (Exception e) {
                        Log.e("Video1Activity", "提交排行榜数据时发生异常: " + e.getMessage());
                    }
                }
            }
            // Set as soon as the time and duration checks pass, even when vodInfo, the base URL or
            // the request was unusable, so later runs never retry.
            activity.rankingSubmitted = true;
        } else {
            Log.d("Video1Activity", "播放时长不足或视频无效，不提交榜单，播放时长: " + playTime + "ms");
        }
    }
}
