package failures;

/** A play url that could not be extracted; the message says why. */
public class ExtractException extends Exception {
    public ExtractException(String message) {
        super(message);
    }
}
