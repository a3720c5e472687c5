package server;

/** A link pushed to the app's push server. */
public final class PushEvent {
    public final String url;

    public PushEvent(String url) {
        this.url = url;
    }
}
