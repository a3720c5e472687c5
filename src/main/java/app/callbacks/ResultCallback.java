package app.callbacks;

/** The app's callback base: onDone() done, onResult(result) a result, onError(error) an error; each does nothing unless overridden. */
public abstract class ResultCallback {
    public void onDone() {
    }

    public void onResult(String result) {
    }

    public void onError(String error) {
    }
}
