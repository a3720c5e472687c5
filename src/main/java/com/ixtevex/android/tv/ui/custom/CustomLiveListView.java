package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.widget.LinearLayout;

/** The live screen's vertical list of rows. */
public class CustomLiveListView extends LinearLayout {
    public CustomLiveListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
