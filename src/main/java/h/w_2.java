package h;

import model.VodItem;
import player.VodLoader;

/** The app's task in an obfuscated package: kind 18 loads a video's details for the loader. */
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
        if (item == null) loader.onError();
    }
}
