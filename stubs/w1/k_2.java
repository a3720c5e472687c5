// Stand-in: media3's default HTTP data source under its obfuscated name; its factory hands on to media3's.
package w1;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

public class k_2 {
    public static final class a_2 extends p_2 {
        /** Whether redirects may switch between http and https. */
        public boolean e;

        @Override
        public HttpDataSource.Factory factory() {
            return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(e).setDefaultRequestProperties(headers);
        }
    }
}
