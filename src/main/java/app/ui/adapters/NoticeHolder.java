package app.ui.adapters;

/** A notice row; a click goes to ActionClickListener case 1 with the dialog that lists it. */
public final class NoticeHolder {
    public final Object listener;

    public NoticeHolder(Object listener) {
        this.listener = listener;
    }
}
