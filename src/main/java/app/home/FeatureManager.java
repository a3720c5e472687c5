package app.home;

import settings.Prefs;

/** Features switched on in the backend's config (custom_config "data" "features"). */
public final class FeatureManager {
    public static final class Holder {
        public static final FeatureManager INSTANCE = new FeatureManager();
    }

    public boolean isEnabled(String name) {
        return Prefs.getString("custom_config", "{}").contains("\"" + name + "\"");
    }
}
