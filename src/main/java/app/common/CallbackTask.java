package app.common;

import app.util.ToastUtil;

/** Runs on the main thread after a callback: kind 20 tells that the cloud records could not be had. */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastUtil.show("获取云端记录失败");
    }
}
