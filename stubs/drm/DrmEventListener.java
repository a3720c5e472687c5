// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package drm;

import source.PeriodSource;

public interface DrmEventListener {
    void onSessionEvent(int windowIndex, PeriodSource.PeriodId periodId);

    class EventDispatcher {
        public int windowIndex;
        public PeriodSource.PeriodId periodId;
    }
}
