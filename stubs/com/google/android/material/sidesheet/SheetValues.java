package com.google.android.material.sidesheet;

/**
 * Stand-in for the obfuscated field reads of material's SideSheetBehavior: hands on to the behavior's own
 * package-private measures, for the app's sheet callbacks in ui.sidesheet.
 */
public final class SheetValues {

    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    public static int innerMargin(SideSheetBehavior<?> behavior) {
        return behavior.getInnerMargin();
    }

    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }

    public static int parentInnerEdge(SideSheetBehavior<?> behavior) {
        return behavior.getParentInnerEdge();
    }
}
