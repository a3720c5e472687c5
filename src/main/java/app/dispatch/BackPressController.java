package app.dispatch;

import collections.IndexedDeque;

/** Holds the back callbacks, newest last; the current one is the callback that a gesture in progress reaches. */
public final class BackPressController {
    public final IndexedDeque<BackCallback> callbacks = new IndexedDeque<>();
    public BackCallback currentCallback;
    public boolean hasEnabledCallbacks;

    public void updateEnabled() {
        boolean enabled = false;
        for (BackCallback callback : callbacks) {
            enabled |= callback.enabled;
        }
        hasEnabledCallbacks = enabled;
    }
}
