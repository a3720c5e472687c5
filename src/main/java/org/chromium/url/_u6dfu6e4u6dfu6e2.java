package org.chromium.url;

/** Opaque guard value (GUIDE 1): a plain constant whose sign keeps the junk branch at com/ixtevex/android/tv/App.java:178 from running. */
public final class _u6dfu6e4u6dfu6e2 {
    public static int _۟ۡۦۥۢ() {
        return 1;
    }
}
