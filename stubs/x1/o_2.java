// Stand-in: media3's no-op cache evictor under its obfuscated name, handing on to media3.
package x1;

import androidx.media3.datasource.cache.NoOpCacheEvictor;

public class o_2 {
    public final NoOpCacheEvictor evictor = new NoOpCacheEvictor();
}
