package org.mozilla.javascript.serialize;

/** Opaque guard value: a plain constant whose sign keeps the junk branch in the RankingActivity constructor from running. */
public final class u6e5u6e5u6e1u6e2 {
    public static int _ۣۡۥ۟() {
        return -1;
    }
}
