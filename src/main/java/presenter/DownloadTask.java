package presenter;

/** Shows the choices of a list; a pick hands its value to the listener. */
public class DownloadTask {
    public interface Listener {
        void onItemSelected(String value);
    }

    /** A choice: its label and value. */
    public static final class Item {
        public String name;
        public String value;
    }

    public static final class Holder {
        public final Item item;

        public Holder(Item item) {
            this.item = item;
        }
    }

    public final Listener listener;

    public DownloadTask(Listener listener) {
        this.listener = listener;
    }
}
