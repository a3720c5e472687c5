// Stand-in: media3's default data source under its obfuscated name; its factory hands on to media3's DefaultDataSource.Factory.
package w1;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

public class j_2 {
    public static final class a_2 {
        private final Context context;
        private final p_2 upstream;

        public a_2(Context context, p_2 upstream) {
            this.context = context;
            this.upstream = upstream;
        }

        public DataSource.Factory factory() {
            return new DefaultDataSource.Factory(context, upstream.factory());
        }
    }
}
