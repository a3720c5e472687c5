/*
 * A Runnable whose mode picks a job on a Video1Activity. Mode 1 calls the activity's loadUrl.
 * Every other mode parses danmaku from url and passes the parser to a DanmuApplyTask on the main
 * thread. When parsing fails, mode 0 only logs, while the default also posts a Video1Task with
 * mode 2.
 */
package app.callbacks;

import android.util.Log;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.Video1Activity;

import danmaku.DanmakuParser;

public final class DanmuLoader implements Runnable {
    public final int mode;
    public final Video1Activity activity;
    public final String url;

    public DanmuLoader(Video1Activity act, String u, int m) {
        mode = m;
        activity = act;
        url = u;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String u = url;
                try {
                    // The parser is built on whatever thread runs this Runnable, and only the
                    // finished parser goes to the main thread. An Exception while building it
                    // skips the post.
                    DanmakuParser p = new DanmakuParser(u);
                    App.runOnMainThread(new DanmuApplyTask(activity, p, 0));
                } catch (Exception e) {
                    Log.e("Danmu", "加载弹幕失败", e);
                }
                break;
            }
            case 1: {
                String u = url;
                activity.loadUrl(u, 0);
                break;
            }
            default: {
                String u = url;
                try {
                    Log.d("DanmuDebug", "开始加载弹幕数据");
                    DanmakuParser p = new DanmakuParser(u);
                    // Apart from the failure path, the only difference from mode 0 is the flag 1
                    // passed to DanmuApplyTask.
                    App.runOnMainThread(new DanmuApplyTask(activity, p, 1));
                } catch (Exception e) {
                    Log.e("Danmu", "异步加载弹幕失败", e);
                    App.runOnMainThread(new Video1Task(activity, 2));
                }
                break;
            }
        }
    }
}
