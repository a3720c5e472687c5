package app.dispatch;

/** A handle that a back callback holds for each place it is registered. */
public interface CallbackHandle {
}
