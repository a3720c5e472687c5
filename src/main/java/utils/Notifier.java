/*
 * Keeps a list of listeners and calls each in turn with a new Event whose source is this notifier.
 */
package utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners that something changed. */
public final class Notifier {
    public interface Listener {
        void onEvent(Event event);
    }

    public static final class Event {
        public final Object source;

        public Event(Object source) {
            this.source = source;
        }
    }

    /**
     * Copy-on-write lets a listener register or unregister during notifyChanged; the loop walks a
     * snapshot.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Listener listener) {
        // Duplicates are ignored, so each listener is called once per change.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyChanged() {
        Event event = new Event(this);
        for (Listener listener : listeners) listener.onEvent(event);
    }
}
