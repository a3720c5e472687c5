package app.support;

import app.util.ToastUtil;

/** Steps that callbacks post to the main thread. */
public final class AppConfig {
    /** Takes down the progress dialog. */
    public static final Runnable hideLoadingTask = ToastUtil::cancel;
}
