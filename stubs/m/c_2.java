package m;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** Stand-in for the obfuscated appcompat theme wrapper: hands on to ContextThemeWrapper; a is the theme id. */
public class c_2 extends ContextThemeWrapper {
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
