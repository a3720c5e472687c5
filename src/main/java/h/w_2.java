package h;

import model.VodItem;
import player.VodLoader;

/** The app's task in an obfuscated package: kind 18 loads a video's details for the loader; a failure goes to its listener. */
public final class w_2 implements Runnable {
    public final VodLoader loader;
    public final VodItem item;
    public final int kind;

    public w_2(VodLoader loader, VodItem item, int kind) {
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
