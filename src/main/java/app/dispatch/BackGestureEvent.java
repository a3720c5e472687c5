package app.dispatch;

/** A back gesture's progress event, handed to the back callbacks' lambdas. */
public final class BackGestureEvent {
}
