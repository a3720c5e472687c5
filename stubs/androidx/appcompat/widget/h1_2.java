// Stand-in: appcompat's tooltip handler under its obfuscated name; shows and hides nothing here.
package androidx.appcompat.widget;

public class h1_2 {
    public boolean shown;

    /** Hides the tooltip. */
    public void a() {
        shown = false;
    }

    /** Shows the tooltip. */
    public void c(boolean fromTouch) {
        shown = true;
    }
}
