/*
 * Passes each put straight to its PreferenceBackend, which writes through PreferencesUtil.
 */
package storage;

import settings.PreferenceBackend;

public final class KeyValueStore {
    private final PreferenceBackend backend;

    public KeyValueStore(PreferenceBackend backend) {
        this.backend = backend;
    }

    public void put(String key, Object value) {
        backend.put(key, value);
    }
}
