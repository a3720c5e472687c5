package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player's seek bar with its time labels; refreshed while playing. */
public class CustomSeekView extends FrameLayout {
    public static int classInit;
    public long refreshed;

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        refreshed = android.os.SystemClock.uptimeMillis();
        invalidate();
    }
}
