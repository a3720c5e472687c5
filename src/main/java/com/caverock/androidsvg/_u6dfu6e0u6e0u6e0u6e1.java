package com.caverock.androidsvg;

/** Opaque guard value (GUIDE 1): a plain constant whose sign keeps the junk branch at com/ixtevex/android/tv/App.java:233 from running. */
public final class _u6dfu6e0u6e0u6e0u6e1 {
    public static int _۟ۡۧۤۨ() {
        return -1;
    }
}
