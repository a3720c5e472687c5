package app.error;

/** A crawl that failed with a message for the user. */
public class CrawlerException extends Exception {
    public CrawlerException(String message) {
        super(message);
    }
}
