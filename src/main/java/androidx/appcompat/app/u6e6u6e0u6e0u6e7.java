package androidx.appcompat.app;

/** Opaque guard value: a plain constant whose sign keeps the junk branch in RankingActivity.loadRanking from running. */
public final class u6e6u6e0u6e0u6e7 {
    public static int _۟ۧ۠۟ۨ = 0;
    public static int _۟ۦۨ۟() {
        return -1;
    }
}
