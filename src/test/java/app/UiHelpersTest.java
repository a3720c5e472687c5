package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import app.ui.ColorStates;

import com.fsttaf.viq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.theme.ThemeOverlayHelper;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void colorStatesDefaultsAndRipple() {
        assertEquals(Color.TRANSPARENT, ColorStates.fixDefaultColor(null).getDefaultColor());
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        assertSame(red, ColorStates.fixDefaultColor(red));
        assertTrue(ColorStates.isEnabledAndInteractive(new int[] {android.R.attr.state_focused, android.R.attr.state_enabled}));
        assertFalse(ColorStates.isEnabledAndInteractive(new int[] {android.R.attr.state_enabled}));
        assertFalse(ColorStates.isEnabledAndInteractive(new int[] {android.R.attr.state_pressed}));
        assertTrue(ColorStates.RippleFactory.create(RuntimeEnvironment.getApplication(), 4) instanceof RippleDrawable);
    }

    @Test
    public void themeOverlayWrapsOnlyOnceAndOnlyWhenNamed() {
        Context base = RuntimeEnvironment.getApplication();
        AttributeSet plain = Robolectric.buildAttributeSet().build();
        assertSame(base, ThemeOverlayHelper.wrapWithOverlay(base, plain, 0, 0));
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayHelper.wrapWithOverlay(base, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((m.c_2) wrapped).a);
        assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlay(wrapped, overlay, 0, 0));
    }

    @Test
    public void lineHeightComesFromTextAppearance() {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Material3.BodyLarge").build();
        app.ui3.LineHeightTextView view = new app.ui3.LineHeightTextView(context, attrs);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        int expected = Math.round(24 * sp);
        assertEquals(expected, view.getLineHeight());
        view.setTextAppearance(context, R.style.TextAppearance_Material3_DisplayLarge);
        assertEquals(Math.round(64 * sp), view.getLineHeight());
    }
}
