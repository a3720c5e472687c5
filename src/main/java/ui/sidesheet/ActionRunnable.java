/*
 * A single Runnable that performs one of several UI actions, chosen by the action code given at
 * construction. Each case casts target to the type that code expects, so a target paired with the
 * wrong code fails with ClassCastException only when run() executes. The actions cover focusing a
 * row in a fragment's grid, refreshing two list rows, switching a page, setting a live position,
 * and settling a side sheet view.
 */
package ui.sidesheet;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.sidesheet.SettleTask;
import com.ixtevex.android.tv.ui.activity.LiveActivity;

import app.home.PageSwitcher;
import ui.LeanbackFragment;
import lists.ListAdapterHolder;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final int argument;

    /**
     * Parameters come in the order target, argument, action, which differs from the order of the
     * fields.
     */
    public ActionRunnable(Object target, int argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 have their own cases. Any other value falls through to default, which
        // expects a LeanbackFragment.
        switch (action) {
            default:
                LeanbackFragment fragment = (LeanbackFragment) target;
                int i = argument;
                VerticalGridView gridView = (VerticalGridView) fragment.binding.gridView;
                // findViewByPosition returns null when row i is not currently laid out, and then
                // no view gets focus.
                View child = gridView.getLayoutManager().findViewByPosition(i);
                if (child != null) {
                    child.requestFocus();
                    return;
                }
                return;
            case 3:
                ListAdapterHolder.ItemHolder holder = (ListAdapterHolder.ItemHolder) target;
                // The row given by argument is refreshed first, then the holder's current row. If
                // the two are equal, the same row is refreshed twice.
                holder.refreshItem(argument);
                holder.refreshItem(holder.current);
                return;
            case 4:
                ListAdapterHolder.ViewHolder holder2 = (ListAdapterHolder.ViewHolder) target;
                holder2.refreshItem(argument);
                holder2.refreshItem(holder2.current);
                return;
            case 1:
                ((PageSwitcher) target).switchTo(this.argument + 1);
                return;
            case 2:
                LiveActivity liveActivity = (LiveActivity) target;
                int i2 = argument;
                int state = LiveActivity.state;
                liveActivity.setPosition(i2);
                return;
            case 0:
                SettleTask.Sheet sheet = (SettleTask.Sheet) target;
                int argument = this.argument;
                View view = (View) sheet.p.get();
                // When the view taken from the sheet is null, the call is skipped.
                if (view != null) {
                    sheet.B(view, argument, false);
                    return;
                }
                return;
        }
    }
}
