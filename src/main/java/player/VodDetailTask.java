package player;

import model.VodItem;

/** Kind 18 loads a video's details for the loader; a failure goes to its listener. */
public final class VodDetailTask implements Runnable {
    public final VodLoader loader;
    public final VodItem item;
    public final int kind;

    public VodDetailTask(VodLoader loader, VodItem item, int kind) {
        this.loader = loader;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (item == null) throw new IllegalStateException("no item");
            loader.load();
        } catch (Exception e) {
            loader.onError();
        }
    }
}
