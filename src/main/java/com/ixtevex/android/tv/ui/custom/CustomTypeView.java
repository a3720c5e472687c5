package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A category tab; busy while its content loads. */
public class CustomTypeView extends AppCompatTextView {
    public boolean busy;

    public CustomTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
