package presenter;

/** Shows live groups; a click goes to the live screen. */
public class LiveGroupPresenter {
    public final Object listener;

    public LiveGroupPresenter(Object listener) {
        this.listener = listener;
    }
}
