package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The voice search button: usable once the microphone permission is granted. */
public class CustomMic extends AppCompatImageView {
    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onRequestResult(CustomMic mic, boolean granted) {
        mic.setEnabled(granted);
        if (granted) mic.requestFocus();
    }
}
