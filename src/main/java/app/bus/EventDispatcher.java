package app.bus;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus (also called as events.EventHub / events.EventDispatcher), on greenrobot EventBus. */
public final class EventDispatcher {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
