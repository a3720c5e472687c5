package bean;

import java.util.HashMap;
import java.util.Map;

import app.bean.Drm;

/** A live channel's play answer: the url with its headers and DRM, type 1 for a video-on-demand url, or a message. */
public class PlayItem {
    public String msg;
    private Integer type;
    private String name;
    private String url;
    private Map<String, String> headers;
    private Drm drm;

    /** A channel's url to play as it is. */
    public static PlayItem of(String name, String url) {
        PlayItem item = new PlayItem();
        item.name = name;
        item.url = url;
        return item;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public Map<String, String> getHeaders() {
        return headers == null ? new HashMap<>() : headers;
    }

    /** The stream's DRM, if any (read where the player takes the format of its source). */
    public Drm getFormat() {
        return drm;
    }
}
