package androidx.core.content.res;

import java.lang.reflect.Method;
import app.prefs.Setting;

/**
 * Stand-in for the obfuscated colour-appearance (CAM16) helpers of androidx.core: hands on to androidx.core's
 * own CamColor and CamUtils, which are package-private, for app.util.Cam16Color and Setting.
 */
public final class CamBridge {
    public static final float[][] SRGB_TO_XYZ = CamUtils.SRGB_TO_XYZ;

    /** hue, chroma, J, J*, a*, b* of an sRGB colour. */
    public static float[] fromColor(int argb) {
        return values(CamColor.fromColor(argb));
    }

    /** hue, chroma, J, J*, a*, b* of the colour with this J, chroma and hue. */
    public static float[] fromJch(float j, float chroma, float hue) {
        return values(jch(j, chroma, hue));
    }

    /** The sRGB colour with this J, chroma and hue, in the default viewing conditions. */
    public static int toColor(float j, float chroma, float hue) {
        return jch(j, chroma, hue).viewedInSrgb();
    }

    public static int intFromLStar(float lStar) {
        return CamUtils.intFromLStar(lStar);
    }

    public static float linearized(int channel) {
        return CamUtils.linearized(channel);
    }

    private static CamColor jch(float j, float chroma, float hue) {
        try {
            Method method = CamColor.class.getDeclaredMethod("fromJch", float.class, float.class, float.class);
            method.setAccessible(true);
            return (CamColor) method.invoke(null, j, chroma, hue);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static float[] values(CamColor cam) {
        return new float[] {cam.getHue(), cam.getChroma(), cam.getJ(), cam.getJStar(), cam.getAStar(), cam.getBStar()};
    }
}
