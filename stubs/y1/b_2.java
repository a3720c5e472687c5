// Stand-in: media3's OkHttp data source under its obfuscated name; its factory hands on to media3's OkHttpDataSource.Factory.
package y1;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import okhttp3.OkHttpClient;

public class b_2 {
    public static final class a_2 extends w1.p_2 {
        private final OkHttpClient client;

        public a_2(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public HttpDataSource.Factory factory() {
            return new OkHttpDataSource.Factory(client).setDefaultRequestProperties(headers);
        }
    }
}
