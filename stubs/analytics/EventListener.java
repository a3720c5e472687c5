// Stand-in: media3's analytics listener under an obfuscated name: the time stamp of an event.
package analytics;

public interface EventListener {
    final class EventStamp {
        public final long realtimeMs;

        public EventStamp(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
