/*
 * Reads a pixel dimension from a TypedArray, resolving it through the current theme when the entry
 * references a theme attribute.
 */
package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** Dimension reads that follow a theme attribute reference. */
public final class DimenUtils {

    public static int getDimensionPixelSize(Context context, TypedArray attributes, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        // Unset or direct entries take the normal read with defaultValue.
        if (!attributes.getValue(index, value) || value.type != TypedValue.TYPE_ATTRIBUTE) {
            return attributes.getDimensionPixelSize(index, defaultValue);
        }
        TypedArray styled = context.getTheme().obtainStyledAttributes(new int[] {value.data});
        int size = styled.getDimensionPixelSize(0, defaultValue);
        // Recycled right after the read so the pooled array is released.
        styled.recycle();
        return size;
    }
}
