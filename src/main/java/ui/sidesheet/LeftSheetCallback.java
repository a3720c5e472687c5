/*
 * Geometry for a side sheet anchored to the left edge, reading sizes from the SideSheetBehavior
 * through SheetValues. The expanded offset d sits at the parent's inner edge plus the inner
 * margin, clamped at 0. The hidden offset e lies one child width plus margin left of zero. b maps
 * a position onto 0..1 between them, and the remaining methods read or write leftMargin and decide
 * settle and hide from edges and velocities.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SheetValues;
import com.google.android.material.sidesheet.SideSheetBehavior;
import app.prefs.Setting;

public final class LeftSheetCallback extends SideSheetCallback {
    public final SideSheetBehavior<? extends View> sheet;

    public LeftSheetCallback(SideSheetBehavior<? extends View> view) {
        this.sheet = view;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int a(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.leftMargin;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public float b(int state) {
        // At the hidden offset the result is 0, and at the expanded offset it is 1. For example,
        // with child width 300, margin 0 and d = 0, e is -300, so state -150 gives 150 / 300 =
        // 0.5.
        float iE = e();
        return (state - iE) / (d() - iE);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int c(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.leftMargin;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int d() {
        // The max keeps the expanded offset from going negative.
        return Math.max(0, SheetValues.parentInnerEdge(this.sheet) + SheetValues.innerMargin(this.sheet));
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int e() {
        // The sheet plus its margin sit entirely past the left edge at this offset.
        return (-SheetValues.childWidth(this.sheet)) - SheetValues.innerMargin(this.sheet);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int f() {
        return SheetValues.innerMargin(this.sheet);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int g() {
        return -SheetValues.childWidth(this.sheet);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public <V extends View> int h(V view) {
        // The sheet's right edge plus the inner margin.
        return view.getRight() + SheetValues.innerMargin(this.sheet);
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int i(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override // ui.sidesheet.SideSheetCallback
    public int j() {
        return 1;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean k(float xVelocity) {
        // True only for rightward motion, the mirror of RightSheetCallback.k, which tests for
        // leftward motion.
        return xVelocity > 0.0f;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean l(View sheetView) {
        // Compares the right edge with half the span d - e. With d = 0 and e = -300, the threshold
        // is 150, so a right edge at 100 returns true.
        return sheetView.getRight() < (d() - e()) / 2;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean m(float xVelocity, float yVelocity) {
        // Both conditions must hold: isHorizontalSwipe accepts the pair, and the horizontal speed exceeds 500 in
        // either direction.
        if (Setting.isHorizontalSwipe(xVelocity, yVelocity) && Math.abs(xVelocity) > 500) {
            return true;
        }
        return false;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public boolean n(View sheetView, float velocity) {
        // Projects the left edge by velocity times hide friction. A left edge of -20, friction 0.1
        // and velocity -100 gives |-30| > 0.5, which is true.
        return Math.abs(sheetView.getLeft() + (this.sheet.getHideFriction() * velocity)) > 0.5f;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public void o(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        layoutParams.leftMargin = margin;
    }

    @Override // ui.sidesheet.SideSheetCallback
    public void p(ViewGroup.MarginLayoutParams layoutParams, int state, int margin) {
        // The margin passed in is applied as given, but only while state is within the parent
        // width. Beyond the width, the layout params are left untouched.
        if (state <= SheetValues.parentWidth(this.sheet)) {
            layoutParams.leftMargin = margin;
        }
    }
}
