// Stand-in: Cronet's OkHttp interceptor (not served); its step that drops the calls cancelled meanwhile.
package com.google.net.cronet.okhttptransport;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CronetInterceptor {
    public final Map<Call, Object> activeCalls = new HashMap<>();

    /** Forgets the calls that were cancelled. */
    public static void b(CronetInterceptor interceptor) {
        interceptor.activeCalls.keySet().removeIf(Call::isCanceled);
    }
}
