package app.request;

/** A request delivered to a session. */
public class Request {
}
