// Stand-in: the ijk player's media source (the ijk player is not served): a url with its request headers.
package tv.danmaku.ijk.media.player;

import java.util.Map;

public class MediaSource {
    public final String url;
    public final Map<String, String> headers;

    public MediaSource(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
