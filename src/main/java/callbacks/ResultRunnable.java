package callbacks;

import android.widget.Toast;

import com.ixtevex.android.tv.ui.activity.RankingActivity;

/** A ranking that could not be read: kind 0 an undecodable payload, 1 unreadable JSON; a short toast on the screen. */
public final class ResultRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ResultRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(((RankingActivity.LoadCallback) target).activity, kind == 0 ? "数据解密失败" : "数据解析失败", Toast.LENGTH_SHORT).show();
    }
}
