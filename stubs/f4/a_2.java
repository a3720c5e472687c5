// Stand-in: media3's caption style under its obfuscated name, holding media3's CaptionStyleCompat.
package f4;

import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import androidx.media3.ui.CaptionStyleCompat;

public class a_2 {
    public final CaptionStyleCompat style;

    public a_2(int foreground, int background, int window, int edgeType, int edgeColor, Typeface typeface) {
        style = new CaptionStyleCompat(foreground, background, window, edgeType, edgeColor, typeface);
    }

    private a_2(CaptionStyleCompat style) {
        this.style = style;
    }

    public static a_2 a(CaptioningManager.CaptionStyle captionStyle) {
        return new a_2(CaptionStyleCompat.createFromCaptionStyle(captionStyle));
    }
}
