package network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** This device's address on the local network, url helpers, and the numeric and colour helpers called under this name. */
public final class NetworkUtils {
    /** A colour state list item's attributes: color, alpha and lStar (platform, then app). */
    public static final int[] colorStateListItem = com.fsttaf.viq.R.styleable.ColorStateListItem;

    public static boolean isFinite(double value) {
        return com.google.common.primitives.Doubles.isFinite(value);
    }

    /** The first site-local IPv4 address, or the loopback address when there is none. */
    public static String getIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }

    /** The Authorization value for a url's "user:password". */
    public static String basicAuth(String userInfo) {
        return "Basic " + android.util.Base64.encodeToString(userInfo.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    public static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }

    /** The icon of a weather code: a placeholder for every code. */
    public static int iconForCode(String code) {
        return android.R.drawable.ic_menu_info_details;
    }

    /** The host of a url, or "" when it has none. */
    public static String getHost(String url) {
        android.net.Uri uri = android.net.Uri.parse(url == null ? "" : url);
        return uri.getHost() == null ? "" : uri.getHost();
    }
}
