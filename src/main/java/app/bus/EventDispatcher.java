package app.bus;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus (also called as events.EventHub / events.EventDispatcher), on greenrobot EventBus. */
public final class EventDispatcher {

    /** A subscriber and the event it was given. */
    public static final class Entry {
        public final Object source;
        public final Object target;

        public Entry(Object source, Object target) {
            this.source = source;
            this.target = target;
        }
    }

    /** Reports a subscriber that failed on an event. */
    public void notifyError(Object source, Object target, Exception error) {
        android.util.Log.e("EventDispatcher", "delivering " + target + " to " + source + " failed", error);
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
