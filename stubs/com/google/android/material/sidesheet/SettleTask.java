// Stand-in: the side sheet's settling step (material's private StateSettlingTracker), with the members the merged task reads.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SettleTask {
    /** The sheet's drag helper and state. */
    public static class Sheet {
        public DragHelper i;
        public int h;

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
