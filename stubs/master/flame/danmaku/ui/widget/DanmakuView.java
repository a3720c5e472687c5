// Stand-in: DanmakuFlameMaster's danmaku view (not served), a plain view that keeps its state and draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import model.DanmakuCollection;
import ui.DanmakuDisplay;

public class DanmakuView extends View implements DanmakuDisplay {
    public boolean prepared;
    /** The danmaku held and the context they show with. */
    public danmaku.DanmakuParser parser;
    public Object context;
    public boolean shown = true;
    public long position;
    private OnDanmakuClickListener clickListener;

    public DanmakuView(Context context) {
        super(context);
    }

    /** Takes the parsed danmaku to show. */
    public void prepare(danmaku.DanmakuParser parser, Object context) {
        this.parser = parser;
        this.context = context;
        prepared = true;
    }

    /** Drops the danmaku held. */
    public void release() {
        prepared = false;
    }

    /** Whether the danmakus are loaded. */
    public boolean d() {
        return prepared;
    }

    /** Moves to a position in milliseconds. */
    public void l(long positionMs) {
        position = positionMs;
    }

    /** Shows the danmakus. */
    public void k() {
        shown = true;
    }

    /** Hides the danmakus. */
    public void c() {
        shown = false;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    @Override
    public OnDanmakuClickListener getOnDanmakuClickListener() {
        return clickListener;
    }

    @Override
    public float getXOff() {
        return 0;
    }

    @Override
    public float getYOff() {
        return 0;
    }

    /** None are drawn, so none are visible. */
    @Override
    public DanmakuCollection getCurrentVisibleDanmakus() {
        return new collection.DanmakuList(0, false);
    }
}
