package presenter;

/** Shows watch records; a click goes to the listener. */
public class RecordPresenter {
    public final Object listener;

    public RecordPresenter(Object listener) {
        this.listener = listener;
    }
}
