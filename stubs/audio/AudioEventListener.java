// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package audio;

import android.os.Handler;

import app.playback.DecoderStats;

public interface AudioEventListener {
    void onAudioStats(DecoderStats stats);

    void onAudioDecoderName(String name);

    void onAudioTrackConfig(AudioOutput.TrackConfig config);

    class EventDispatcher {
        public Handler handler;
        public AudioEventListener listener;
    }
}
