// Stand-in: emoji2's initializer loader under its obfuscated name; the context it loads for.
package androidx.emoji2.text;

import android.content.Context;

public final class e_2 {
    public final Context a;

    public e_2(Context context) {
        a = context;
    }
}
