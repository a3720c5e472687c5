package app.fetch;

/** A script's fetch: the url and the method it asked for. */
public final class FetchRequest {
    public final String url;
    public final String method;

    public FetchRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }
}
