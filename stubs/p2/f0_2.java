// Stand-in: media3's progressive media source under its obfuscated name.
package p2;

import androidx.media3.exoplayer.source.MediaSource;

public class f0_2 extends w_2 {
    public f0_2(MediaSource source) {
        super(source);
    }
}
