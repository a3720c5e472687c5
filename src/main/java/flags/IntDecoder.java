package flags;

/** Opaque guard value: a plain constant whose sign keeps the junk branch in RankingActivity.loadRankings from running. */
public final class IntDecoder {
    public static int state() {
        return 1;
    }
}
