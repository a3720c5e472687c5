package flags;

/** Opaque guard value (GUIDE 1): a plain constant whose sign keeps the junk branch in RankingActivity.loadRankings from running. */
public final class IntDecoder {
    public static int state() {
        return 1;
    }
}
