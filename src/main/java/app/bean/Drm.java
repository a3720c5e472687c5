package app.bean;

/** A stream's DRM: its scheme ("widevine", "playready", "clearkey") and licence url or key. */
public final class Drm {
    private String type;
    private String key;

    public String getType() {
        return type == null ? "" : type;
    }

    public String getLicense() {
        return key == null ? "" : key;
    }
}
