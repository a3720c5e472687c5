package app.callbacks;

import android.text.TextUtils;
import android.util.Log;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

import java.util.Objects;

import app.post.PostRequestBuilder;
import http.ApiRequest;
import settings.Prefs;

/**
 * Submits one ranking entry for the current video, at most once per activity.
 */
public final class PlayTimeRankingTask implements Runnable {

    public final Video1Activity activity;

    public PlayTimeRankingTask(Video1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Video1Activity act = activity;
        // Does nothing once the entry is blocked or already submitted.
        if (act.rankingBlocked || act.rankingSubmitted) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long playTime = currentTime - act.playStartTime;

        // Needs at least 1000 ms since playStartTime and a positive player duration. For example,
        // 800 ms of play is logged and skipped, and rankingSubmitted stays false, so a later run
        // can still submit.
        if (playTime >= 1000 && act.player.getDuration() > 0) {
            Log.d("Video1Activity", "播放正常，提交榜单数据，播放时长: " + playTime + "ms");

            // Requires a video id and name. Otherwise no request is sent, but the entry is still
            // marked submitted below.
            if (act.vodInfo != null && !TextUtils.isEmpty(act.vodInfo.getVodId()) && !TextUtils.isEmpty(act.vodInfo.getVodName())) {
                String admUrl = Prefs.getString("adm_url", "");

                // With no stored adm_url nothing is sent.
                if (!TextUtils.isEmpty(admUrl)) {
                    String url = admUrl + "/" + "api" + "/" + "ranking" + "/" + "addPlayCount";
                    Log.d("Video1Activity", "提交排行榜数据到: " + url);

                    String vodIntro = "";
                    try {
                        if (act.binding.content != null && act.binding.content.getText() != null) {
                            vodIntro = act.binding.content.getText().toString();
                            // Strips the label prefix. "Summary: " is 9 characters and "简介：" is 3.
                            if (vodIntro.startsWith("Summary: ")) {
                                vodIntro = vodIntro.substring(9);
                            } else if (vodIntro.startsWith("简介：")) {
                                vodIntro = vodIntro.substring(3);
                            }
                            // Caps the intro at 500 characters plus "...". A 700-character intro
                            // becomes 503 characters.
                            if (vodIntro.length() > 500) {
                                vodIntro = vodIntro.substring(0, 500) + "...";
                            }
                        }
                    } catch (Exception e) {
                        Log.w("Video1Activity", "获取视频简介失败: " + e.getMessage());
                    }

                    String vodRemarks = "";
                    try {
                        if (act.binding.remarks != null && act.binding.remarks.getText() != null) {
                            vodRemarks = act.binding.remarks.getText().toString();
                        }
                    } catch (Exception e) {
                        Log.w("Video1Activity", "获取视频副标题失败: " + e.getMessage());
                    }

                    // Falls back to the vodInfo name, and then to an empty string.
                    String actualVodName = act.getCurrentVodName();
                    if (TextUtils.isEmpty(actualVodName)) {
                        if (act.vodInfo != null && !TextUtils.isEmpty(act.vodInfo.getVodName())) {
                            actualVodName = act.vodInfo.getVodName();
                        } else {
                            actualVodName = "";
                        }
                    }

                    // A missing "pic" extra becomes an empty string. The vodInfo picture is then
                    // used when it is non-null.
                    String vodPic = Objects.toString(act.getIntent().getStringExtra("pic"), "");
                    if (TextUtils.isEmpty(vodPic)) {
                        if (act.vodInfo.getVodPic() != null) {
                            vodPic = act.vodInfo.getVodPic();
                        }
                    }

                    try {
                        ApiRequest request = new PostRequestBuilder<String>(url);
                        request.params.put("vod_id", act.vodInfo.getVodId(), new boolean[0]);
                        request.params.put("vod_name", actualVodName, new boolean[0]);
                        request.params.put("vod_pic", vodPic, new boolean[0]);
                        request.params.put("vod_content", vodIntro, new boolean[0]);
                        request.params.put("vod_remarks", vodRemarks, new boolean[0]);
                        request.params.put("site_key", act.vodInfo.getSiteKey(), new boolean[0]);

                        request.enqueue(new Video1RankingCallback());

                    } catch (Exception e) {
                        Log.e("Video1Activity", "提交排行榜数据时发生异常: " + e.getMessage());
                    }
                }
            }
            // Set whenever the time check passed, even if no request was sent or sending threw, so
            // there is no retry.
            act.rankingSubmitted = true;
        } else {
            Log.d("Video1Activity", "播放时长不足或视频无效，不提交榜单，播放时长: " + playTime + "ms");
        }
    }
}
