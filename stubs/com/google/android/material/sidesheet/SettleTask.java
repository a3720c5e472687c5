// Stand-in: the side sheet's settling step (material's private StateSettlingTracker), with the members the merged task reads.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SettleTask {
    /** The sheet's drag helper and state. */
    public static class Sheet {
        public DragHelper i;
        public int h;

        public java.lang.ref.WeakReference<android.view.View> p = new java.lang.ref.WeakReference<>(null);

        /** Settles the sheet's view towards the state. */
        public void B(android.view.View view, int state, boolean animate) {
            h = state;
        }

        public void z(int state) {
            h = state;
        }
    }

    public final Sheet this$0;
    public int a;
    public boolean b;

    public SettleTask(Sheet sheet) {
        this$0 = sheet;
    }

    /** Keeps settling towards the state. */
    public void a(int state) {
        a = state;
        b = true;
    }
}
