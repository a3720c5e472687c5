package model;

/** A channel or an episode to play: its name, the current url ("id$..." for a site's id), and, once resolved, the url to play and its mode (1: needs parsing). */
public class Channel {
    private String name;
    private String current;
    /** Why the play url could not be had, when it could not. */
    public String message;
    public String url;
    private int mode = -1;
    private int number;
    /** A live channel's lines: its urls, the first being current. */
    private java.util.List<String> urls;
    private transient app.model.ListItemModel source;

    public Channel() {
    }

    public Channel(String name, String current) {
        this.name = name;
        this.current = current;
    }

    public String getName() {
        return name;
    }

    public String getCurrent() {
        return current;
    }

    public java.util.List<String> getUrls() {
        return urls != null ? urls : java.util.Collections.singletonList(current);
    }

    public void setUrls(java.util.List<String> urls) {
        this.urls = urls;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSource(app.model.ListItemModel source) {
        this.source = source;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
