// Stand-in: emoji2's default config factory under its obfuscated name; no font provider is installed here, so it finds none.
package androidx.emoji2.text;

import android.content.Context;

public final class a_2 {
    public static c_2.c_3 a(Context context) {
        return null;
    }
}
