// Stand-in: media3's player type under its obfuscated name; the listener methods the app's merged class calls.
package q1;

import java.util.List;

public class d0_2 {
    public interface c_2 {
        void a0(m0_2 tracks);

        void K(d_2 attributes);

        void q(List cues);
    }
}
