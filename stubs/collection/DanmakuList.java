package collection;

import java.util.ArrayList;
import java.util.List;

import model.DanmakuCollection;

/** Stand-in for DanmakuFlameMaster's danmaku list (not served): danmakus in the order added. */
public class DanmakuList implements DanmakuCollection {
    private final List<Object> items = new ArrayList<>();

    /**
     * Ignores both arguments: no sorting or duplicate merging here.
     */
    public DanmakuList(int sortType, boolean duplicateMerging) {
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void add(Object danmaku) {
        items.add(danmaku);
    }

    public void forEach(Visitor visitor) {
        for (Object danmaku : new ArrayList<>(items)) {
            visitor.visit(danmaku);
        }
    }
}
