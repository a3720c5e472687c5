package server;

/** A link pushed to the app's push server, or a danmaku url for the playing video (the link is then null). */
public final class PushEvent {
    public final String url;
    public final String danmu;

    public PushEvent(String url) {
        this(url, null);
    }

    public PushEvent(String url, String danmu) {
        this.url = url;
        this.danmu = danmu;
    }
}
