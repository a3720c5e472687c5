package app.db;

/** Passes each query to its log callback. */
public class QueryInterceptor {
    public final QueryLog.Callback callback;

    public QueryInterceptor(QueryLog.Callback callback) {
        this.callback = callback;
    }
}
