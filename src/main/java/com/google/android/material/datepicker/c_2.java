package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.text2.ViewBindingWrapper;

/** The views of layout activity_push (the app's own binding, kept under a library package): QR code, paste button, address. */
public final class c_2 implements ViewBindingWrapper {
    public final LinearLayout root;
    public final TextView c;
    public final ImageView e;
    public final TextView h;

    private c_2(LinearLayout root) {
        this.root = root;
        this.c = root.findViewById(R.id.paste);
        this.e = root.findViewById(R.id.code);
        this.h = root.findViewById(R.id.info);
    }

    public static c_2 a(LayoutInflater inflater) {
        return new c_2((LinearLayout) inflater.inflate(R.layout.activity_push, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
