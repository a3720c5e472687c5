package download;

/** A list of choices: a click or a picked value goes to its listener. */
public final class DownloadTask {
    public interface Listener {
        void handleClick();

        void onItemSelected(Object value);
    }

    public static final class Item {
        public Object value;
    }

    public static final class Holder {
        public Item item;
    }

    public final Listener listener;

    public DownloadTask(Listener listener) {
        this.listener = listener;
    }
}
