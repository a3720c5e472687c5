package doh;

import java.util.List;

/** A DNS-over-HTTPS server of the config: name, url and bootstrap addresses. */
public class DohEntry {
    private String name;
    private String url;
    private List<String> ips;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getIps() {
        return ips;
    }
}
