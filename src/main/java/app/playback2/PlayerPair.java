/*
 * Holder that pairs a SiteConfig with PlayerSettings in final fields. The constructor stores both
 * references as given, without null checks.
 */
package app.playback2;

import app.model.SiteConfig;
import app.model.PlayerSettings;

public final class PlayerPair {

    public final SiteConfig state;
    public final PlayerSettings info;

    public PlayerPair(SiteConfig state, PlayerSettings info) {
        this.state = state;
        this.info = info;
    }
}
