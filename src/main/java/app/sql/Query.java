package app.sql;

/** A query, built from its text when it runs. */
public class Query {
    public final String sql;
    public String built;

    public Query(String sql) {
        this.sql = sql;
    }

    public void build() {
        built = sql.trim();
    }
}
