/*
 * Holds the app's single shared OkHttp client and its proxy and DNS settings. setProxy and setDns
 * change the settings on the Holder instance and drop the built client. client() then builds a new
 * one lazily with the current settings. The proxy selector reads the proxy each time a connection
 * is routed. newCall and fetch both go through client().
 */
package http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The one OkHttp client holder: proxy from the settings, DNS over HTTPS from dns.DnsConfig. */
public final class HttpClients {
    /**
     * Reads the current proxy at each routing decision and falls back to a direct connection when
     * none is set.
     */
    public static final ProxySelector proxySelector = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            Proxy proxy = Holder.INSTANCE.proxy;
            return Collections.singletonList(proxy == null ? Proxy.NO_PROXY : proxy);
        }

        // Ignores failed connections; the selector keeps the same proxy.
        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    private Proxy proxy;
    private Dns dns = Dns.SYSTEM;
    private OkHttpClient client;

    /** "host:port" sets an HTTP proxy; an empty value clears it. */
    public synchronized void setProxy(String value) {
        int colon = value == null ? -1 : value.lastIndexOf(':');
        proxy = colon <= 0 ? null : new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(value.substring(0, colon), Integer.parseInt(value.substring(colon + 1))));
        // Dropping the client makes the next client() call rebuild it with the new proxy.
        client = null;
    }

    public synchronized void setDns(Dns dns) {
        this.dns = dns;
        client = null;
    }

    public static synchronized OkHttpClient client() {
        HttpClients h = Holder.INSTANCE;
        // Built only when missing. The selector and DNS are taken at build time.
        if (h.client == null) h.client = new OkHttpClient.Builder().proxySelector(proxySelector).dns(h.dns).build();
        return h.client;
    }

    /** A GET of the url with the headers (a JSON object, or null). */
    public static okhttp3.Call newCall(String url, String header) {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url);
        if (header != null) {
            // header must be a JSON object; each member becomes one header. For example,
            // {"Referer":"x"} sets Referer to x. Values have to be JSON primitives for getAsString
            // to work.
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> entry : com.google.gson.JsonParser.parseString(header).getAsJsonObject().entrySet()) {
                request.header(entry.getKey(), entry.getValue().getAsString());
            }
        }
        return client().newCall(request.build());
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread. It returns the body
     * whatever the status code, and the response is closed after the body is read.
     */
    public static String fetch(String url) throws IOException {
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    public static final class Holder {
        public static final HttpClients INSTANCE = new HttpClients();
    }
}
