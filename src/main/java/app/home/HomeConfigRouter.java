/*
 * Chooses the screen a home configuration entry opens by reading its parameter string, which has
 * the form "kind===value". Nothing happens while the stored app_e preference is "false". Live,
 * vip, ranking and web prefixes open their screens at once, and an "id|siteIndex===source" value
 * plays a video. When that site index differs from PlayerManager.getCid(), the player switches
 * site first and VideoLaunchCallback finishes the launch asynchronously behind a progress toast.
 * Every other entry falls back to CollectActivity with the entry's title.
 */
package app.home;

import android.app.Activity;

import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.ixtevex.android.tv.ui.activity.CollectActivity;
import com.ixtevex.android.tv.ui.activity.LiveActivity;
import com.ixtevex.android.tv.ui.activity.RankingActivity;
import com.ixtevex.android.tv.ui.activity.Video1Activity;
import com.ixtevex.android.tv.ui.activity.VideoActivity;
import com.ixtevex.android.tv.ui.activity.WebActivity;

import settings.Prefs;
import app.player.PlayerManager;
import app.util.ToastUtil;
import app.model.SiteConfig;

public final class HomeConfigRouter {

    /**
     * 根据 HomeConfigBean 中的配置内容，
     * 解析出参数并执行：
     * - 打开 Web 页面
     * - 打开 CollectActivity
     * - 打开视频播放页面
     * - 直播页面
     */
    public static void openHomeConfig(Activity activity,
                                      Adm.DataBean.HomeConfigBean config) {

        // 未启用功能（app_e = false 时直接返回）
        if (((String) Prefs.get("app_e", "false")).equals("false")) {
            return;
        }

        String itemTitle = config.getTitle();
        String parameter = config.getParameter();

        // A parameter without "===" skips all routing and goes to CollectActivity. For example,
        // "web===page" splits into params ["web", "page"].
        if (parameter.contains("===")) {
            String coverimage = config.getCoverimage();
            String[] params = parameter.split("===");

            // --- 1. 直播页面 ---
            if (parameter.startsWith("live")) {
                LiveActivity.start(activity);
                return;
            }

            // A member video ("vip===site|id") plays on the member screen.
            if (parameter.startsWith("vip")) {
                // The value after "===" must hold a "|". Without one, video has a single element
                // and video[1] throws ArrayIndexOutOfBoundsException.
                String[] video = params[1].split("\\|");
                Video1Activity.start(activity, video[0], video[1], itemTitle, coverimage);
                return;
            }

            if (parameter.startsWith("ranking")) {
                activity.startActivity(new android.content.Intent(activity, RankingActivity.class));
                return;
            }

            // --- 2. Web 页面 ---
            if (parameter.startsWith("web")) {
                WebActivity.start(activity, params[1]);
                return;
            }

            // --- 3. 不包含 "|" 时直接返回 ---
            if (!params[0].contains("|")) {
                return;
            }

            // 解析参数，cfg[1] 为站点序号
            String[] cfg = params[0].split("\\|");

            // 获取 SiteConfig，找不到时走默认逻辑
            SiteConfig site = SiteConfig.get(Integer.parseInt(cfg[1]));
            if (site != null) {
                int deviceId = PlayerManager.getCid();
                int targetId = Integer.parseInt(cfg[1]);

                // 与当前相同：直接播放
                if (targetId == deviceId) {
                    VideoActivity.start(activity, cfg[0], params[1], itemTitle, coverimage);
                    return;
                }

                // --- 4. 先切换站点，成功后再播放 ---
                ToastUtil.showProgress(activity);

                PlayerManager.switchTo(site, new VideoLaunchCallback(
                        activity,
                        cfg[0],
                        params[1],
                        itemTitle,
                        coverimage
                ));
                return;
            }
        }

        // --- 5. CollectActivity（默认逻辑）---
        CollectActivity.start(activity, itemTitle, false);
    }
}
