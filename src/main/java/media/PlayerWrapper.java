package media;

import androidx.media3.common.Player;

/** A player that a playback session holds. */
public class PlayerWrapper {
    public final Player player;

    public PlayerWrapper(Player player) {
        this.player = player;
    }

    public void release() {
        player.release();
    }
}
