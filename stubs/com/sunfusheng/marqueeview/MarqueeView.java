// Stand-in: the MarqueeView library (not served), a plain text view that shows its messages one at a time.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends AppCompatTextView {
    private final List<String> messages = new ArrayList<>();
    private int position;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<String> list) {
        messages.clear();
        messages.addAll(list);
        position = 0;
        setText(messages.isEmpty() ? "" : messages.get(0));
    }

    /** Moves to the next message. */
    public void showNext() {
        if (messages.isEmpty()) return;
        position = (position + 1) % messages.size();
        setText(messages.get(position));
    }

    public int getPosition() {
        return position;
    }
}
