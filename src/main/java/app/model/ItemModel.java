package app.model;

import settings.Prefs;

/** A video site of the config: its key, name and type, whether it is searched (primary) and offered for a quick switch (secondary). */
public class ItemModel {
    private String key;
    private String name;
    private Integer type;
    private String api;
    private Integer searchable;
    private Integer changeable;
    private Object header;
    /** How long a start may take, in seconds (none when absent). */
    private Integer timeout;
    /** 1: only members play the site's videos. */
    private Integer vip;
    private transient Boolean primary;
    private transient Boolean secondary;

    public boolean isVip() {
        return vip != null && vip == 1;
    }

    public boolean hasTimeout() {
        return timeout != null && timeout > 0;
    }

    /** The start timeout in milliseconds. */
    public Integer getTimeout() {
        return timeout * 1000;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }

    /** The headers the site's api wants, as JSON, or null. */
    public String getHeader() {
        return header == null ? null : new com.google.gson.Gson().toJson(header);
    }

    /** Whether pushed links play on this site (the push agent). */
    public boolean isPushable() {
        return "push_agent".equals(key);
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    /** The flags kept for this site ("11": both), else those of the config. */
    private String flags() {
        return Prefs.getString("site_" + key, (searchable == null || searchable == 1 ? "1" : "0") + (changeable == null || changeable == 1 ? "1" : "0"));
    }

    public boolean isPrimary() {
        return primary != null ? primary : flags().charAt(0) == '1';
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isSecondary() {
        return secondary != null ? secondary : flags().charAt(1) == '1';
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

    /** Keeps the flags. */
    public void update() {
        Prefs.putString("site_" + key, (isPrimary() ? "1" : "0") + (isSecondary() ? "1" : "0"));
    }
}
