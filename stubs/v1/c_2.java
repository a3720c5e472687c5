// Stand-in: media3's standalone database provider under its obfuscated name, handing on to media3.
package v1;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;

public class c_2 {
    public final StandaloneDatabaseProvider provider;

    public c_2(Context context) {
        provider = new StandaloneDatabaseProvider(context);
    }
}
