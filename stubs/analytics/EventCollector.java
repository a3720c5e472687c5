// Stand-in: media3's analytics collector under an obfuscated name: sends events to its listeners and releases them.
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class EventCollector {
    public static class Listeners {
        public final List<Object> sent = new ArrayList<>();
        public boolean released;

        public void release() {
            released = true;
        }
    }

    public final Listeners listeners = new Listeners();

    public EventListener.EventStamp currentEventTime() {
        return new EventListener.EventStamp(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventListener.EventStamp stamp, int eventId, EventTask task) {
        if (!listeners.released) listeners.sent.add(task);
    }
}
