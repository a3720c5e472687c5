package com.bumptech.glide;

/** The app's callback base (under a library package): h() done, i(result) a result, d(error) an error; each does nothing unless overridden. */
public abstract class f_2 {
    public void h() {
    }

    public void i(String result) {
    }

    public void d(String error) {
    }
}
