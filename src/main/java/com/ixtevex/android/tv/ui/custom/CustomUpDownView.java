package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.widget.TextView;

/** A value that the up and down keys change; it shows the value's name. */
public class CustomUpDownView extends TextView {
    public CustomUpDownView(Context context) {
        super(context);
        setFocusable(true);
    }
}
