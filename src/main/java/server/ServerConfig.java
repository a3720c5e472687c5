package server;

import app.prefs.PreferencesUtil;
import network.NetworkUtils;

/** Addresses of the app's own push server. */
public final class ServerConfig {
    public static int port = 9979;

    public static final class Holder {
        public static final ServerConfig INSTANCE = new ServerConfig();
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
}
