// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package app.playback;

import source.PeriodSource;

public class SourceList {
    public interface EventListener {
        void onSessionEvent(int windowIndex, PeriodSource.PeriodId periodId);
    }

    public EventListener eventListener;

    public class ForwardingListener {
        public final SourceList this$0 = SourceList.this;
    }
}
