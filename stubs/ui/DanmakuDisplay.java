package ui;

import model.DanmakuCollection;

/** Stand-in for DanmakuFlameMaster's danmaku view type (not served): its offsets, shown danmakus and click listener. */
public interface DanmakuDisplay {
    OnDanmakuClickListener getOnDanmakuClickListener();

    float getXOff();

    float getYOff();

    DanmakuCollection getCurrentVisibleDanmakus();

    interface OnDanmakuClickListener {
        boolean onDanmakuClick(DanmakuCollection danmakus);

        boolean onDanmakuLongClick(DanmakuCollection danmakus);

        boolean onViewClick();
    }
}
