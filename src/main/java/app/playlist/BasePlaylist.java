package app.playlist;

import java.util.List;

/** Base of the playlists: base uri, tags, independent segments; copy(streamKeys) gives the playlist for those keys. */
public abstract class BasePlaylist {
    public final String baseUri;
    public final List<String> tags;
    public final boolean hasIndependentSegments;

    protected BasePlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.hasIndependentSegments = hasIndependentSegments;
    }

    public abstract Object copy(List streamKeys);
}
