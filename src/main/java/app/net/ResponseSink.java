package app.net;

/** Where a script's fetch response goes. */
public interface ResponseSink {
}
