package playback;

import media.PlayerWrapper;

/** One playback: its player, dropped on reset. */
public class PlaybackSession {
    public PlayerWrapper player;

    public void reset() {
        player = null;
    }
}
