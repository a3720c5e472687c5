/*
 * Static preference facade: writes go through the assigned KeyValueStore, reads go straight to
 * PreferencesUtil. Values other than strings, booleans and numbers are stored as Gson JSON and
 * read back by get using the default value's class.
 */
package settings;

import com.google.gson.Gson;

import app.prefs.PreferencesUtil;
import storage.KeyValueStore;

/** The app's preference store (one store with app.prefs.PreferencesUtil). */
public final class Prefs {
    /**
     * Must be assigned before the first put, since put calls it without a check.
     */
    public static KeyValueStore store;

    public static void put(String key, Object value) {
        // Strings, booleans and numbers are stored as they are; null is passed on unconverted.
        if (value != null && !(value instanceof String || value instanceof Boolean || value instanceof Number)) {
            value = new Gson().toJson(value);
        }
        store.put(key, value);
    }

    /** Reads a value of the default's type; other types are kept as JSON. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        if (defaultValue instanceof String) return (T) PreferencesUtil.getStringOrDefault(key, (String) defaultValue);
        if (defaultValue instanceof Boolean) return (T) (Boolean) PreferencesUtil.getBoolean2(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return (T) (Integer) PreferencesUtil.getInt2(key, (Integer) defaultValue);
        // Defaults of any other type, such as a Long or a List, read the stored string as JSON.
        String json = PreferencesUtil.getString2(key);
        // An absent or empty value yields the default.
        if (json.isEmpty()) return defaultValue;
        try {
            return (T) new Gson().fromJson(json, defaultValue.getClass());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        return PreferencesUtil.getStringOrDefault(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferencesUtil.getBoolean2(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return PreferencesUtil.getInt2(key, defaultValue);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }
}
