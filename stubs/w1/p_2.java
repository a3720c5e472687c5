// Stand-in: media3's HTTP data source factory type under its obfuscated name.
package w1;

import androidx.media3.datasource.HttpDataSource;

import java.util.HashMap;
import java.util.Map;

public abstract class p_2 {
    protected final Map<String, String> headers = new HashMap<>();

    /** Sets the headers each request sends. */
    public void b(Map<String, String> requestHeaders) {
        headers.clear();
        headers.putAll(requestHeaders);
    }

    public abstract HttpDataSource.Factory factory();
}
