// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package video;

import app.playback.DecoderStats;

public interface VideoEventListener {
    void onVideoStats(DecoderStats stats);

    class EventDispatcher {
        public VideoEventListener listener;
    }
}
