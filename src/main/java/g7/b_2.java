package g7;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** The app's alert builder: a title (k), a message (f, or a.g), a view, buttons, an OK button (i), create and show (e); a.n says whether it can be cancelled. */
public final class b_2 {
    public static final class Params {
        public CharSequence g;
        public boolean n = true;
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

    public b_2 k(int title) {
        builder.setTitle(title);
        return this;
    }

    public b_2 f(int message) {
        a.g = builder.getContext().getString(message);
        return this;
    }

    public b_2 setView(View view) {
        builder.setView(view);
        return this;
    }

    public b_2 setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public b_2 setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public b_2 i() {
        builder.setPositiveButton(android.R.string.ok, null);
        return this;
    }

    public AlertDialog create() {
        builder.setMessage(a.g);
        builder.setCancelable(a.n);
        return builder.create();
    }

    public AlertDialog e() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
