package androidx.appcompat.app;

/** Opaque guard value (GUIDE 1): a plain constant whose sign keeps the junk branch at com/ixtevex/android/tv/ui/activity/RankingActivity.java:214 from running. */
public final class u6e6u6e0u6e0u6e7 {
    public static int _۟ۧ۠۟ۨ = 0;
    public static int _۟ۦۨ۟() {
        return -1;
    }
}
