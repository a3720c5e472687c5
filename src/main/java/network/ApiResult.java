package network;

import okhttp3.Call;
import okhttp3.Response;

/**
 * API结果类
 */
public final class ApiResult<T> {
    public T value;
    public Throwable error;
    public Call call;
    
    /**
     * Leaves error null, and response is not stored.
     */
    public static ApiResult success(Object value, Call call, Response response) {
        ApiResult result = new ApiResult<>();
        result.value = value;
        result.call = call;
        return result;
    }
    
    /**
     * Leaves value null, and response is not stored.
     */
    public static ApiResult failure(Call call, Response response, Throwable error) {
        ApiResult result = new ApiResult<>();
        result.call = call;
        result.error = error;
        return result;
    }
}
