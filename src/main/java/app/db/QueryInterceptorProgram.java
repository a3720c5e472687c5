package app.db;

/** The bound arguments of an intercepted query. */
public class QueryInterceptorProgram {
}
