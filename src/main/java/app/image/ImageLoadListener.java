package app.image;

/** Told whether an image reached its view. */
public interface ImageLoadListener<T> {
    /** Returns true when the failure was handled here. */
    boolean onFailed();

    void onLoaded(T resource);
}
