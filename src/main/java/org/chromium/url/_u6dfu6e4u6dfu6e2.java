package org.chromium.url;

/** Opaque guard value: a plain constant whose sign keeps the junk branch in the App constructor from running. */
public final class _u6dfu6e4u6dfu6e2 {
    public static int _۟ۡۦۥۢ() {
        return 1;
    }
}
