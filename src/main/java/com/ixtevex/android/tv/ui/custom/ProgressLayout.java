/*
 * A frame showing one of three faces by state: a centred spinner, a centred empty note, or every
 * other child as content. Only setState switches them, and the layout starts in LOADING.
 */
package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Shows its content, a spinner while loading (state 0), or an empty note when loading failed (state 1). */
public class ProgressLayout extends FrameLayout {
    public static final int LOADING = 0;
    public static final int EMPTY = 1;
    public static final int CONTENT = 2;

    private final ProgressBar spinner;
    private final TextView empty;
    public int state = LOADING;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        empty = new TextView(context);
        empty.setText("暂无内容");
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(empty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // This runs after both views are added so they start in the right visibility; children
        // added later stay visible until the next setState.
        setState(LOADING);
    }

    public void setState(int state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is neither the spinner nor the note counts as content, so CONTENT
            // shows them all and hides both built-in views.
            boolean shown = child == spinner ? state == LOADING : child == empty ? state == EMPTY : state == CONTENT;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
