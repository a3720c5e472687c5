// Stand-in: media3's cache type under its obfuscated name.
package x1;

import androidx.media3.datasource.cache.Cache;

public interface a_2 {
    Cache cache();
}
