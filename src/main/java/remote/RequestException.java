package remote;

/** A request to a resolving service that failed. */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
