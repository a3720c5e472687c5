// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package video;

import core.PlaybackFailure;

public interface FailureListener {
    void onFailure(PlaybackFailure failure);
}
