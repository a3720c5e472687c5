package org.mozilla.javascript.serialize;

/** Opaque guard value (GUIDE 1): a plain constant whose sign keeps the junk branch at com/ixtevex/android/tv/ui/activity/RankingActivity.java:118 from running. */
public final class u6e5u6e5u6e1u6e2 {
    public static int _ۣۡۥ۟() {
        return -1;
    }
}
