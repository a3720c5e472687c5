package presenter;

/** Shows live channels; a click goes to the live screen. */
public class LiveChannelPresenter {
    public final Object listener;

    public LiveChannelPresenter(Object listener) {
        this.listener = listener;
    }
}
