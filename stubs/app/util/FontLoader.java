// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package app.util;

import android.graphics.Typeface;

public final class FontLoader {
    public interface TypefaceCallback {
        void onTypefaceLoaded(Typeface typeface);
    }
}
