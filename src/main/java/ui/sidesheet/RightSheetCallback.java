/*
 * Geometry for a side sheet anchored to the right edge, reading sizes from the SideSheetBehavior
 * through SheetValues. The expanded offset d is the parent width minus the child width and inner
 * margin, clamped at 0, and the hidden offset is the parent width itself. b maps a left-edge
 * position onto 0..1 between those two. The other methods read or write rightMargin and decide
 * settle and hide from edges and velocities.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SheetValues;
import com.google.android.material.sidesheet.SideSheetBehavior;
import app.prefs.Setting;

public final class RightSheetCallback extends SideSheetCallback {
    public final SideSheetBehavior<? extends View> sheet;

    public RightSheetCallback(SideSheetBehavior<? extends View> view) {
        this.sheet = view;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int a(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public float b(int state) {
        // The result is 1 at d and 0 at the parent width. With parent 1000, child 300 and margin
        // 0, d is 700, so state 850 gives (1000 - 850) / 300 = 0.5.
        float iM = SheetValues.parentWidth(this.sheet);
        return (iM - state) / (iM - d());
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int c(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int d() {
        // The max stops a child wider than the parent from producing a negative offset.
        return Math.max(0, (SheetValues.parentWidth(this.sheet) - SheetValues.childWidth(this.sheet)) - SheetValues.innerMargin(this.sheet));
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int e() {
        return SheetValues.parentWidth(this.sheet);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int f() {
        return SheetValues.parentWidth(this.sheet);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int g() {
        return d();
    }

    @Override // ui.sidesheet.SideSheetCallback
    public <V extends View> int h(V view) {
        // The sheet's left edge minus the inner margin.
        return view.getLeft() - SheetValues.innerMargin(this.sheet);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int i(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int j() {
        return 0;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean k(float xVelocity) {
        // True only for leftward motion.
        return xVelocity < 0.0f;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean l(View sheetView) {
        // The threshold is the midpoint between the parent width and d. With 1000 and 700, a left
        // edge past 850 returns true.
        return sheetView.getLeft() > (SheetValues.parentWidth(this.sheet) + d()) / 2;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean m(float xVelocity, float yVelocity) {
        if (Setting.isHorizontalSwipe(xVelocity, yVelocity) && Math.abs(xVelocity) > 500) {
            return true;
        }
        return false;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean n(View sheetView, float velocity) {
        // This uses the right edge, where LeftSheetCallback.n uses the left edge. Otherwise the
        // projection with hide friction is the same.
        return Math.abs(sheetView.getRight() + (this.sheet.getHideFriction() * velocity)) > 0.5f;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public void o(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        layoutParams.rightMargin = margin;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public void p(ViewGroup.MarginLayoutParams layoutParams, int state, int margin) {
        // The margin argument is not used here. rightMargin is derived from state instead, so
        // parent 1000 and state 700 give 300.
        int i = SheetValues.parentWidth(this.sheet);
        if (state <= i) {
            layoutParams.rightMargin = i - state;
        }
    }
}
