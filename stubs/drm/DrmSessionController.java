// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package drm;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import core.TrackFormat;

public class DrmSessionController {
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<SessionReference> sessionReferences = new HashSet<>();

    public Object acquireSession(Looper looper, Object eventDispatcher, TrackFormat format, boolean placeholder) {
        return new Object();
    }

    public class SessionReference {
        public final DrmSessionController this$0 = DrmSessionController.this;
        public Object eventDispatcher;
        public Object session;
        public boolean released;
    }
}
