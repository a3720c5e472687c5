package app.payload;

/** The data that goes with a request. */
public class Payload {
}
