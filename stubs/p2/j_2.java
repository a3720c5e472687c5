// Stand-in: media3's concatenating media source under its obfuscated name, built through media3's ConcatenatingMediaSource2.Builder.
package p2;

import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;

import java.util.List;

public class j_2 extends w_2 {
    /** One part of the concatenation, with its placeholder duration in microseconds. */
    public static final class c_2 {
        public final w_2 source;
        public final int index;
        public final long durationUs;

        public c_2(w_2 source, int index, long durationUs) {
            this.source = source;
            this.index = index;
            this.durationUs = durationUs;
        }
    }

    public j_2(q1.u_2 item, List<?> holders, Object unused) {
        super(build(item, holders));
    }

    private static ConcatenatingMediaSource2 build(q1.u_2 item, List<?> holders) {
        ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder().setMediaItem(item.item);
        for (Object holder : holders) {
            c_2 part = (c_2) holder;
            builder.add(part.source.source, part.durationUs / 1000);
        }
        return builder.build();
    }
}
