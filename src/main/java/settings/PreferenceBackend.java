package settings;

import android.content.Context;

import app.prefs.PreferencesUtil;

/** Writes to the same SharedPreferences file as PreferencesUtil. */
public final class PreferenceBackend {
    public PreferenceBackend(Context context) {
    }

    public void put(String key, Object value) {
        PreferencesUtil.putValue(key, value);
    }
}
