package com.caverock.androidsvg;

/** Opaque guard value: a plain constant whose sign keeps the junk branch in App.runDelayed from running. */
public final class _u6dfu6e0u6e0u6e0u6e1 {
    public static int _۟ۡۧۤۨ() {
        return -1;
    }
}
