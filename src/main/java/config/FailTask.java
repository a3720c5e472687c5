package config;

import app.callbacks.ResultCallback;
import com.fsttaf.viq.R;

import app.util.ToastUtil;

/** Reports a failed config step to its callback, selected by kind (2: the config could not be fetched). */
public final class FailTask implements Runnable {
    public final Object target;
    public final Throwable error;
    public final int kind;

    public FailTask(Object target, Throwable error, int kind) {
        this.target = target;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) ((ResultCallback) target).onError(ToastUtil.getError(R.string.error_config_get, error));
    }
}
