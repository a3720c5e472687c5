// Stand-in: media3's player control view under its obfuscated name; only the members the app's merged listeners touch.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends FrameLayout {
    public static final float[] O0 = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    public RecyclerView.Adapter g;
    public RecyclerView.Adapter i;
    public final PopupWindow k;
    public View O;

    public b_2(Context context) {
        super(context);
        k = new PopupWindow(context);
    }

    /** Shows the settings popup with the given list below the anchor. */
    public void e(RecyclerView.Adapter adapter, View anchor) {
        k.dismiss();
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        k.setContentView(list);
        k.showAsDropDown(anchor);
    }

    /** The settings button: opens the settings list. */
    public static void a(b_2 view) {
        if (view.O != null) view.e(view.g, view.O);
    }

    /** Re-lays out the controls. */
    public void p() {
        requestLayout();
    }

    /** A row of the settings list. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final b_2 this$0;
        public RecyclerView r;
        public RecyclerView.Adapter s;

        public f_2(b_2 owner, View itemView) {
            super(itemView);
            this$0 = owner;
        }
    }

    public float speed = 1f;

    /** Sets the playback speed picked in the settings popup. */
    public static void b(b_2 view, float speed) {
        view.speed = speed;
    }

    /** The settings popup's list of choices: e holds their values, f the one in use. */
    public abstract static class d_2 extends RecyclerView.Adapter {
        public b_2 this$0;
        public float[] e;
        public int f;
    }
}
