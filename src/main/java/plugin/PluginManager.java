package plugin;

import android.content.Context;

/** The loaded plugin, whose package manager and name App reports while pluginMode is on. */
public final class PluginManager {
    private Context plugin;

    public Context getPlugin() {
        return plugin;
    }

    public static final class Holder {
        public static final PluginManager INSTANCE = new PluginManager();
    }
}
