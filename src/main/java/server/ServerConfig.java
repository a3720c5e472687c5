package server;

import app.prefs.PreferencesUtil;
import network.NetworkUtils;

/** Addresses of the app's own push server. */
public final class ServerConfig {
    public static int port = 9979;

    public static final class Holder {
        public static final ServerConfig INSTANCE = new ServerConfig();
    }

    public static final ServerConfig instance = Holder.INSTANCE;

    /** The address other devices reach. */
    public String primaryUrl() {
        return getAddress(false);
    }

    /** The address on this device. */
    public String secondaryUrl() {
        return getAddress(true);
    }

    public String getAddress(boolean local) {
        return "http://" + (local ? "127.0.0.1" : NetworkUtils.getIp()) + ":" + port;
    }

    /** The page of the given tab on the push server. */
    public String getServiceUrl(int tab) {
        return getAddress(false) + "/?tab=" + tab;
    }

    /** A path is served by the push server; a bare name comes from the backend. */
    public String getFileUrl(String path) {
        return path.startsWith("/") ? getAddress(true) + path : PreferencesUtil.getString2("adm_url") + "/" + path;
    }

    /** The push server's addresses as the push screen and the player ask for them. */
    public static final class ServerUrls {
        public static final ServerUrls instance = new ServerUrls();

        public static final class Holder {
            public static final ServerUrls INSTANCE = instance;
        }

        public String getUrl(int tab) {
            return ServerConfig.Holder.INSTANCE.getServiceUrl(tab);
        }

        public String getAddress(boolean local) {
            return ServerConfig.Holder.INSTANCE.getAddress(local);
        }

        /** A path on the push server. */
        public String resolve(String path) {
            return getAddress(true) + "/" + path;
        }
    }
}
