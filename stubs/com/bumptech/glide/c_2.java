package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loader that the code names only under an obfuscated name (Glide is not served here):
 * f(context).q(url).q0(view) remembers the url on the view as its tag and fetches nothing.
 */
public final class c_2 {
    private String url;

    public static c_2 f(Context context) {
        return new c_2();
    }

    public c_2 q(String url) {
        this.url = url;
        return this;
    }

    public void q0(ImageView view) {
        view.setTag(url);
    }
}
