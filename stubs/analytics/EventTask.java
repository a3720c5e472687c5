// Stand-in: a media3 analytics event step under an obfuscated name.
package analytics;

public class EventTask {
    public final EventListener.EventStamp stamp;
    public final int kind;

    public EventTask(EventListener.EventStamp stamp, int kind) {
        this.stamp = stamp;
        this.kind = kind;
    }
}
