package analytics;

/** Reports a choice made in a dialog, for the item it was made on; selected by kind. */
public final class AnalyticsTracker {
    public final Object target;
    public final Object item;
    public final int kind;
    public String lastEvent;

    public AnalyticsTracker(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    public void track(String event) {
        lastEvent = event;
    }
}
