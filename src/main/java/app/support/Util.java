package app.support;

import java.util.HashMap;
import java.util.Map;

/** Request helpers of the player. */
public final class Util {
    /** The headers a request sends: each non-empty name with its value. */
    public static Map<String, String> toRequestHeaders(Map<String, String> headers) {
        Map<String, String> result = new HashMap<>();
        if (headers == null) return result;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().isEmpty() && entry.getValue() != null) result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
