package dns;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

public final class DnsConfig {
    /** The DoH setting is the resolver's url; an empty one means the system resolver. */
    public static Dns parse(String url) {
        if (url == null || url.isEmpty()) return Dns.SYSTEM;
        return new DnsOverHttps.Builder().client(new OkHttpClient()).url(HttpUrl.get(url)).build();
    }
}
