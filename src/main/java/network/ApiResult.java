package network;

/** A request's outcome: value on success, error on failure (the other stays null). */
public final class ApiResult<T> {
    public final T value;
    public final Throwable error;

    private ApiResult(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> ApiResult<T> success(T value) {
        return new ApiResult<>(value, null);
    }

    public static <T> ApiResult<T> failure(Throwable error) {
        return new ApiResult<>(null, error);
    }
}
