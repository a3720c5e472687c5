/*
 * Wraps CamBridge's conversions: fromArgb and fromJch copy the six-float array it returns into
 * named fields, and toArgb converts back from j, chroma and hue.
 */
package app.util;

import androidx.core.content.res.CamBridge;

/** A colour in the CAM16 appearance model: hue, chroma, J and the CAM16-UCS J*, a*, b*. */
public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    /**
     * Expects the order hue, chroma, J, J*, a*, b*; an array shorter than six throws
     * ArrayIndexOutOfBoundsException.
     */
    private Cam16Color(float[] values) {
        hue = values[0];
        chroma = values[1];
        j = values[2];
        jStar = values[3];
        aStar = values[4];
        bStar = values[5];
    }

    public static Cam16Color fromArgb(int argb) {
        return new Cam16Color(CamBridge.fromColor(argb));
    }

    public static Cam16Color fromJch(float j, float chroma, float hue) {
        return new Cam16Color(CamBridge.fromJch(j, chroma, hue));
    }

    public int toArgb(CamViewingConditions conditions) {
        return CamBridge.toColor(j, chroma, hue);
    }
}
