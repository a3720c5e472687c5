/*
 * Abstract back-press handler. Subclasses supply handleBackPress; the enabled flag decides whether
 * the newest-first scans in the lambdas stop at this callback or skip past it.
 */
package app.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

import common.VoidResult;
import kotlin.jvm.functions.Function0;

public abstract class BackCallback {
    public boolean enabled;
    /**
     * Copy-on-write list, so it can be iterated while other threads add or remove handles.
     */
    public final CopyOnWriteArrayList<CallbackHandle> cancellables;
    public Function0<VoidResult> enabledChangedCallback;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
        this.cancellables = new CopyOnWriteArrayList<>();
    }

    public abstract void handleBackPress();
}
