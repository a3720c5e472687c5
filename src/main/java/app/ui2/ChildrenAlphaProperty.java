/*
 * Exposes a view group's children alpha as an animatable Float property. The value is stored in a
 * view tag and applied to each current child, while the group's own alpha is left unchanged.
 */
package app.ui2;

import android.util.Property;
import android.view.ViewGroup;

import com.fsttaf.viq.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Float get(ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Before the first set there is no tag, so the property reads as 1.0.
        return alpha != null ? alpha : 1.0F;
    }

    @Override
    public final void set(ViewGroup viewGroup, Float alpha) {
        float alphaValue = alpha;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alphaValue));
        int count = viewGroup.getChildCount();
        // Only children present now are updated. A child added later keeps its own alpha.
        for (int i = 0; i < count; i++) viewGroup.getChildAt(i).setAlpha(alphaValue);
    }
}
