package settings;

import storage.KeyValueStore;

/** The app's preference store (one store with app.prefs.PreferencesUtil). */
public final class Prefs {
    public static KeyValueStore store;

    public static void put(String key, Object value) {
        store.put(key, value);
    }
}
