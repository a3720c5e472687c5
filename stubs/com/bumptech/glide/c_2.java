// Stand-in: Glide's entry point under the obfuscated name the code calls (f = with, q = load, q0 = into); hands on to the served Glide.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class c_2 {
    private final RequestManager manager;
    private RequestBuilder<Drawable> request;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 f(Context context) {
        return new c_2(Glide.with(context));
    }

    public c_2 q(String url) {
        request = manager.load(url);
        return this;
    }

    public void q0(ImageView view) {
        request.into(view);
    }
}
