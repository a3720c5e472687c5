/*
 * Builds a ColorStateList from a selector XML resource. createFromXml advances the parser to the
 * first start tag and hands off to createFromXmlInner, which walks the selector's direct item
 * children. For each item it resolves a color, either a plain color or the default color of a
 * nested color state list, and can apply an alpha multiplier and an L* lightness target; it also
 * builds a state spec for the item. Colors and specs grow in parallel arrays, which are copied to
 * exact-size arrays when the selector closes. A per-thread TypedValue is reused across calls,
 * including the recursive calls for nested resources.
 */
package app.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import app.prefs.Setting;
import com.fsttaf.viq.R;

import network.NetworkUtils;

import java.io.IOException;
import java.lang.reflect.Array;

import numbers.MathHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {

    /**
     * One reusable TypedValue per thread, created lazily on first use, so resolving item color
     * resources does not allocate a TypedValue per item and no two threads share one.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Expects the parser to sit on the root start tag and attrs to be bound to the same parser.
     * Throws XmlPullParserException unless that tag is named selector. Returns when the selector's
     * end tag or the end of the document is reached.
     */
    public static ColorStateList createFromXmlInner(
            Resources resources,
            XmlPullParser parser,
            AttributeSet attrs,
            Resources.Theme theme) throws XmlPullParserException, IOException {
        final String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        } else {
            // Items are direct children of the selector, so they sit exactly one level deeper than
            // it; start tags nested deeper are skipped by the loops below.
            int innerDepth = parser.getDepth() + 1;
            // Fallback color for an item whose color attribute is absent.
            int defaultColor = -65281;
            // Parallel arrays with a starting capacity of 20. Entry n of each belongs to the nth
            // accepted item, and listSize counts the entries in use.
            int[][] stateSpecList = new int[20][];
            int[] colorList = new int[20];
            int listSize = 0;

            while (true) {
                while (true) {
                    int type;
                    int depth;
                    // Reads events until a start tag at item depth; other event types and start
                    // tags nested inside an item are passed over. Per the XmlPullParser constants,
                    // 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
                    do {
                        do {
                            type = parser.next();
                            depth = parser.getDepth();
                            // The end of the document, or an end tag shallower than item depth
                            // (the selector's own closing tag), ends parsing. The filled parts of
                            // both arrays are copied into arrays of exactly listSize, so the
                            // ColorStateList gets no unused slots.
                            if (type == 1 || depth < innerDepth && type == 3) {
                                int[] colors = new int[listSize];
                                int[][] stateSpecs = new int[listSize][];
                                System.arraycopy(colorList, 0, colors, 0, listSize);
                                System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
                                return new ColorStateList(stateSpecs, colors);
                            }
                        } while (type != 2);
                    } while (depth > innerDepth);

                    // Start tags at item depth with any other name are ignored and add no entry.
                    if (parser.getName().equals("item")) {
                        int[] attrsAll = NetworkUtils.colorStateListItem;
                        // With a theme, obtainStyledAttributes can resolve theme attribute
                        // references in the item; without one, values come from resources alone.
                        TypedArray a = theme == null ? resources.obtainAttributes(attrs, attrsAll) : theme.obtainStyledAttributes(attrs, attrsAll, 0, 0);

                        int color = defaultColor;
                        // -1 means the first attribute holds no resource reference (for example a
                        // literal color); in that case only getColor below is used.
                        int resId = a.getResourceId(0, -1);
                        boolean resolved = false;

                        if (resId != -1) {
                            TypedValue tmp = typedValueCache.get();
                            if (tmp == null) {
                                tmp = new TypedValue();
                                typedValueCache.set(tmp);
                            }

                            // tmp.type is read right after this call and before the recursive
                            // createFromXml, which may reuse and overwrite this thread's
                            // TypedValue.
                            resources.getValue(resId, tmp, true);
                            // 判断是否为颜色值（ARGB）
                            boolean isColorValue = tmp.type >= 28 && tmp.type <= 31;
                            if (!isColorValue) {
                                // 如果不是直接的颜色值，尝试作为 ColorStateList 递归解析
                                try (XmlResourceParser itemParser = resources.getXml(resId)) {
                                    // A nested color state list collapses to its default color, so
                                    // the item keeps none of that list's per-state variation.
                                    ColorStateList complexColor = createFromXml(resources, itemParser, theme);
                                    color = complexColor.getDefaultColor();
                                    resolved = true;
                                } catch (Exception e) {
                                    // 如果解析失败，回退到直接获取颜色
                                }
                            }
                        }

                        // 如果不是复杂颜色，或者复杂颜色解析失败，则直接获取颜色
                        if (!resolved) {
                            color = a.getColor(0, defaultColor);
                        }

                        // A multiplier of 1.0 leaves alpha unchanged; index 1 wins over index 3
                        // when both are present.
                        float alphaMod = 1.0F;
                        if (a.hasValue(1)) {
                            alphaMod = a.getFloat(1, 1.0F);
                        } else if (a.hasValue(3)) {
                            alphaMod = a.getFloat(3, 1.0F);
                        }

                        // -1 means no L* target. Index 2 is read only on SDK 31 and above; below
                        // that, or when index 2 is absent, index 4 is used.
                        float lStar = -1.0F;
                        if (Build.VERSION.SDK_INT >= 31 && a.hasValue(2)) {
                            lStar = a.getFloat(2, -1.0F);
                        } else if (a.hasValue(4)) {
                            lStar = a.getFloat(4, -1.0F);
                        }

                        // Recycled before the attribute loop, which reads attrs directly and needs
                        // no TypedArray.
                        a.recycle();
                        // Every attribute other than the four excluded IDs becomes a state entry:
                        // its resource ID when its boolean value is true, the negated ID when it
                        // is false. For example, state A = true and state B = false give the spec
                        // {A, -B}.
                        int j = attrs.getAttributeCount();
                        int[] stateSpec = new int[j];
                        int k = 0;

                        int stateResId;
                        for (int i = 0; i < j; ++i) {
                            stateResId = attrs.getAttributeNameResource(i);
                            if (stateResId != 16843173 && stateResId != 16843551 && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                                stateSpec[k++] = attrs.getAttributeBooleanValue(i, false) ? stateResId : -stateResId;
                            }
                        }

                        // Shrinks the spec to the k entries filled. An item with no state
                        // attributes gets an empty spec, which matches any state.
                        stateSpec = StateSet.trimStateSet(stateSpec, k);
                        // Targets outside 0..100, including the -1 default, count as absent.
                        boolean hasLStar = lStar >= 0.0F && lStar <= 100.0F;
                        if (alphaMod != 1.0F || hasLStar) {
                            stateResId = Color.alpha(color);
                            // Scales the color's existing alpha with rounding and clamps it to
                            // 0..255. For example, alpha 255 with multiplier 0.5 gives (int)(127.5
                            // + 0.5) = 128.
                            int alpha = MathHelper.clamp((int) ((float) stateResId * alphaMod + 0.5F), 0, 255);
                            if (hasLStar) {
                                // The source color's CAM16 hue and chroma are kept as targets
                                // while the search looks for a lightness that gives the requested
                                // L*.
                                Cam16Color cam16 = Cam16Color.fromArgb(color);
                                float hue = cam16.hue;
                                float sup = cam16.chroma;
                                CamViewingConditions vc = CamViewingConditions.DEFAULT;
                                // Near-gray colors (chroma under 1) and targets rounding to 0 or
                                // 100 skip the search and take Setting.intFromLStar(lStar).
                                if (sup < 1.0 || Math.round(lStar) <= 0.0 || Math.round(lStar) >= 100.0) {
                                    color = Setting.intFromLStar(lStar);
                                } else {
                                    // Hue is clamped into 0..360 before the search.
                                    if (hue < 0.0F) {
                                        hue = 0.0F;
                                    } else {
                                        hue = Math.min(360.0F, hue);
                                    }

                                    // Outer search over chroma. The first pass tries the full
                                    // source chroma; if it finds no match, later passes bisect
                                    // between 0 and that chroma, raising lowSup after a pass with
                                    // a match and lowering highSup after one without, until the
                                    // bounds are less than 0.4 apart.
                                    float lowSup = 0.0F;
                                    float highSup = sup;
                                    Cam16Color answer = null;
                                    // bl is true only for the first pass; answer keeps the latest
                                    // match from the bisection passes.
                                    boolean bl = true;
                                    boolean found = false;

                                    while (Math.abs(lowSup - highSup) >= 0.4F) {
                                        float hueSup = 1000.0F;
                                        float maxDiffInSup = 1000.0F;
                                        float leftJ = 0.0F;
                                        float rightJ = 100.0F;
                                        Cam16Color intermediate = null;

                                        // Inner bisection on CAM16 J over 0..100 until the
                                        // interval is 0.01 wide. A color whose L* is below the
                                        // target moves the lower bound up; otherwise the upper
                                        // bound moves down.
                                        while (Math.abs(leftJ - rightJ) > 0.01F) {
                                            float mid = (rightJ - leftJ) / 2.0F + leftJ;
                                            int midCam = Cam16Color.fromJch(mid, sup, hue).toArgb(CamViewingConditions.DEFAULT);
                                            // 计算该颜色的 L*
                                            float red = Setting.linearized(Color.red(midCam));
                                            float green = Setting.linearized(Color.green(midCam));
                                            float blue = Setting.linearized(Color.blue(midCam));
                                            float[][] matrix = Setting.SRGB_TO_XYZ;
                                            // Relative luminance Y on a 0..1 scale: the Setting.linearized
                                            // channel values weighted by row 1 of Setting.SRGB_TO_XYZ, then
                                            // divided by 100.
                                            float redY = red * matrix[1][0];
                                            float greenY = green * matrix[1][1] + redY;
                                            float y = (blue * matrix[1][2] + greenY) / 100.0F;
                                            float lStarCurrent;
                                            // CIE L* from Y: linear below the threshold, cube root
                                            // above it. For example, Y = 0.18 gives 116 × 0.5646 −
                                            // 16 ≈ 49.5; at the threshold both branches give about
                                            // 8.
                                            if (y <= 0.008856452F) {
                                                lStarCurrent = y * 903.2963F;
                                            } else {
                                                lStarCurrent = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                            }
                                            float diff = Math.abs(lStar - lStarCurrent);
                                            // When the rendered color is within 0.2 of the target
                                            // L*, it is converted back to CAM16 and compared with
                                            // the color of the same J and chroma at the requested
                                            // hue. The candidate is kept only if that distance is
                                            // at most 1, and a later candidate replaces an earlier
                                            // one.
                                            if (diff < 0.2F) {
                                                Cam16Color midCam16 = Cam16Color.fromArgb(midCam);
                                                Cam16Color nC16 = Cam16Color.fromJch(midCam16.j, midCam16.chroma, hue);
                                                float dJ = midCam16.jStar - nC16.jStar;
                                                float dA = midCam16.aStar - nC16.aStar;
                                                float dB = midCam16.bStar - nC16.bStar;
                                                float dist = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                                                if (dist <= 1.0F) {
                                                    intermediate = midCam16;
                                                    maxDiffInSup = diff;
                                                    hueSup = dist;
                                                }
                                            }

                                            // Stops early only when both the L* difference and the
                                            // distance are exactly zero.
                                            if (maxDiffInSup == 0.0F && hueSup == 0.0F) {
                                                break;
                                            }

                                            if (lStarCurrent < lStar) {
                                                leftJ = mid;
                                            } else {
                                                rightJ = mid;
                                            }
                                        }

                                        // In bisection passes, a match is recorded and raises the
                                        // chroma floor to the value tried; no match lowers the
                                        // ceiling instead.
                                        if (!bl) {
                                            if (intermediate != null) {
                                                answer = intermediate;
                                                lowSup = sup;
                                            } else {
                                                highSup = sup;
                                            }
                                        } else {
                                            // A match at full chroma ends the search at once and
                                            // keeps the source color's chroma.
                                            if (intermediate != null) {
                                                color = intermediate.toArgb(vc);
                                                found = true;
                                                break;
                                            }

                                            bl = false;
                                        }

                                        // The next chroma to try is the midpoint of the current
                                        // bounds; the first time through, this is half the source
                                        // chroma.
                                        sup = (highSup - lowSup) / 2.0F + lowSup;
                                    }

                                    // When no pass produced a candidate, Setting.intFromLStar(lStar) is used, as
                                    // for gray colors.
                                    if (!found) {
                                        if (answer != null) {
                                            color = answer.toArgb(vc);
                                        } else {
                                            color = Setting.intFromLStar(lStar);
                                        }
                                    }
                                }
                            }

                            // Keeps the low 24 RGB bits of the chosen color and replaces its alpha
                            // with the scaled value. With an L* target, RGB comes from the search
                            // while alpha still derives from the item's original color.
                            color = color & 16777215 | alpha << 24;
                        }

                        // Growth check for the next slot: the new capacity is 8 when listSize is
                        // at most 4, otherwise double listSize. With the initial capacity of 20,
                        // the 21st item grows both arrays to 40.
                        stateResId = listSize + 1;
                        if (stateResId > colorList.length) {
                            k = listSize <= 4 ? 8 : listSize * 2;
                            int[] colorList_ = new int[k];
                            System.arraycopy(colorList, 0, colorList_, 0, listSize);
                            colorList = colorList_;
                        }
                        colorList[listSize] = color;
                        // Holds the trimmed state spec so it can be stored below.
                        int[] colorList_ = stateSpec;
                        if (stateResId > stateSpecList.length) {
                            k = listSize <= 4 ? 8 : listSize * 2;
                            // Array.newInstance with component type int[] creates an int[][] of
                            // the new capacity.
                            Object[] stateSpecList_ = (int[][]) Array.newInstance(stateSpecList.getClass().getComponentType(), k);
                            System.arraycopy(stateSpecList, 0, stateSpecList_, 0, listSize);
                            stateSpecList = (int[][]) stateSpecList_ ;
                        }

                        stateSpecList[listSize] = colorList_;
                        // listSize advances only after both arrays hold the item, which keeps the
                        // two arrays aligned index for index.
                        listSize = stateResId;
                    }
                }
            }
        }
    }

    /**
     * Accepts a parser positioned before its first tag. attrs wraps the parser and follows it as
     * it advances, so in createFromXmlInner it reads the attributes of each item tag.
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips events until the first start tag or the end of the document; a document with no
        // start tag throws below.
        while ((type = parser.next()) != 2 && type != 1) {
        }

        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        } else {
            return createFromXmlInner(resources, parser, attrs, theme);
        }
    }
}
