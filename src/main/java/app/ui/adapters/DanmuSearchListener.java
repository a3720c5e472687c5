package app.ui.adapters;

/** Hands a picked danmaku search result to the dialog that searched. */
public final class DanmuSearchListener {
    public final Object owner;

    public DanmuSearchListener(Object owner) {
        this.owner = owner;
    }
}
