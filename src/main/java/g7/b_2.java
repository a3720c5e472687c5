package g7;

import android.app.AlertDialog;
import android.content.Context;

/** The app's alert builder: a title, a message (a.g), an OK button (i) and show (e). */
public final class b_2 {
    public static final class Params {
        public CharSequence g;
    }

    public final Params a = new Params();
    private final AlertDialog.Builder builder;

    public b_2(Context context, int theme) {
        builder = new AlertDialog.Builder(context);
    }

    public b_2 setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public b_2 i() {
        builder.setPositiveButton(android.R.string.ok, null);
        return this;
    }

    public AlertDialog e() {
        builder.setMessage(a.g);
        return builder.show();
    }
}
