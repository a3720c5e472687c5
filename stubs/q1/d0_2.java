// Stand-in: media3's player type under its obfuscated name; the listener methods the app's merged class calls.
package q1;

import java.util.List;

public class d0_2 {
    public interface c_2 {
        void a0(m0_2 tracks);

        void K(d_2 attributes);

        void q(List cues);

        void N(b_2 events);

        void v0(Object metadata);
    }

    /** The events of one round, for the listeners. */
    public static final class b_2 {
        public final q_2 flags;

        public b_2(q_2 flags) {
            this.flags = flags;
        }
    }
}
