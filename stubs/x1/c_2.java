// Stand-in: media3's cache data source under its obfuscated name; its factory hands on to media3's CacheDataSource.Factory.
package x1;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;

public class c_2 {
    public static final class b_2 {
        public a_2 a;
        public w1.j_2.a_2 f;
        public Object c;
        public boolean e;
        public int g;

        public DataSource.Factory factory() {
            CacheDataSource.Factory factory = new CacheDataSource.Factory().setCache(a.cache())
                    .setUpstreamDataSourceFactory(f.factory()).setFlags(g);
            if (c == null && e) factory.setCacheWriteDataSinkFactory(null);
            return factory;
        }
    }
}
