// Stand-in: media3's default media source factory under its obfuscated name, handing on to media3's.
package p2;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public class n_2 {
    private final DefaultMediaSourceFactory factory;

    public n_2(x1.c_2.b_2 dataSourceFactory, y2.j_2 extractorsFactory) {
        factory = new DefaultMediaSourceFactory(dataSourceFactory.factory(), extractorsFactory.factory());
    }

    public w_2 a(q1.u_2 item) {
        return new w_2(factory.createMediaSource(item.item));
    }
}
