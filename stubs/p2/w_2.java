// Stand-in: media3's media source type under its obfuscated name, holding the media3 MediaSource it stands for.
package p2;

import androidx.media3.exoplayer.source.MediaSource;

public class w_2 {
    public final MediaSource source;

    public w_2(MediaSource source) {
        this.source = source;
    }

    /** A media period's id. */
    public static class b_2 {
    }
}
