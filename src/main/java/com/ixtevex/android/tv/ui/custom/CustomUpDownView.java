package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

/** A value that the up and down keys change; it shows the value's name. */
public class CustomUpDownView extends TextView {
    public interface OnUpListener {
        void onUp();
    }

    public interface OnDownListener {
        void onDown();
    }

    private OnUpListener upListener;
    private OnDownListener downListener;

    public CustomUpDownView(Context context) {
        super(context);
        setFocusable(true);
    }

    public void setUpListener(OnUpListener listener) {
        upListener = listener;
    }

    public void setDownListener(OnDownListener listener) {
        downListener = listener;
    }

    /** The up key goes to the up listener, the down key to the down listener, when there is one. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && upListener != null) {
            upListener.onUp();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && downListener != null) {
            downListener.onDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
