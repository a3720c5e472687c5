package app.db;

/** Told of each query that runs. */
public final class QueryLog {
    public interface Callback {
        void onQuery();
    }
}
