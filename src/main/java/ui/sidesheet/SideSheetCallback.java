package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A side sheet's edge-specific measures (LeftSheetCallback, RightSheetCallback): a inner margin, b slide offset,
 * c sibling's adjacent margin, d expanded offset, e hidden offset, f/g the view's horizontal bounds, h outer edge,
 * i parent's inner edge, j sheet edge, k expanding outwards, l released near the inner edge, m significant swipe,
 * n should hide, o/p sibling margin updates.
 */
public abstract class SideSheetCallback {
    public abstract int a(ViewGroup.MarginLayoutParams layoutParams);

    public abstract float b(int state);

    public abstract int c(ViewGroup.MarginLayoutParams layoutParams);

    public abstract int d();

    public abstract int e();

    public abstract int f();

    public abstract int g();

    public abstract <V extends View> int h(V view);

    public abstract int i(CoordinatorLayout coordinatorLayout);

    public abstract int j();

    public abstract boolean k(float xVelocity);

    public abstract boolean l(View sheetView);

    public abstract boolean m(float xVelocity, float yVelocity);

    public abstract boolean n(View sheetView, float velocity);

    public abstract void o(ViewGroup.MarginLayoutParams layoutParams, int margin);

    public abstract void p(ViewGroup.MarginLayoutParams layoutParams, int state, int margin);
}
