package lists;

import android.view.View;

/** A list step, selected by kind: 1 moves the focus to the first row. */
public final class ListRunnable implements Runnable {
    public final ListAdapterHolder holder;
    public final int kind;

    public ListRunnable(ListAdapterHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            View first = holder.recyclerView.getChildAt(0);
            if (first != null) first.requestFocus();
        }
    }
}
