// Stand-in: media3's simple cache under its obfuscated name, handing on to media3's SimpleCache.
package x1;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public class r_2 implements a_2 {
    /** The lock media3 keeps over its cache folders. */
    public static final Object k = SimpleCache.class;
    private final SimpleCache cache;

    public r_2(File folder, o_2 evictor, v1.c_2 provider) {
        cache = new SimpleCache(folder, evictor.evictor, provider.provider);
    }

    @Override
    public Cache cache() {
        return cache;
    }

    /** Releases the cache. */
    public void p() {
        cache.release();
    }
}
