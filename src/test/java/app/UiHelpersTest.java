/*
 * Robolectric tests for UI helpers: color-state defaults and ripple creation, theme-overlay
 * wrapping, line height taken from text appearances, side-sheet edge callbacks, emoji span sizing
 * and a color-state-list inflater compared with androidx's, plus color conversions. Each test
 * builds its own context, attributes or layout and checks pixel or color values. The side-sheet
 * test measures and lays out a 1000×500 coordinator first, so the callbacks read real view
 * positions.
 */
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

import app.prefs.Setting;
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
        // A null list is replaced by one with a transparent default, while a non-null list is
        // returned as the same object.
        assertEquals(Color.TRANSPARENT, ColorStates.fixDefaultColor(null).getDefaultColor());
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        assertSame(red, ColorStates.fixDefaultColor(red));
        // Enabled must be joined by an interactive state such as focused; enabled alone, or
        // pressed without enabled, is not enough.
        assertTrue(ColorStates.isEnabledAndInteractive(new int[] {android.R.attr.state_focused, android.R.attr.state_enabled}));
        assertFalse(ColorStates.isEnabledAndInteractive(new int[] {android.R.attr.state_enabled}));
        assertFalse(ColorStates.isEnabledAndInteractive(new int[] {android.R.attr.state_pressed}));
        assertTrue(ColorStates.RippleFactory.create(RuntimeEnvironment.getApplication(), 4) instanceof RippleDrawable);
    }

    @Test
    public void themeOverlayWrapsOnlyOnceAndOnlyWhenNamed() {
        Context base = RuntimeEnvironment.getApplication();
        AttributeSet plain = Robolectric.buildAttributeSet().build();
        // Without a materialThemeOverlay attribute the base context comes back unchanged.
        assertSame(base, ThemeOverlayHelper.wrapWithOverlay(base, plain, 0, 0));
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayHelper.wrapWithOverlay(base, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((androidx.appcompat.view.ContextThemeWrapper) wrapped).getThemeResId());
        // Passing an already-wrapped context with the same overlay returns it as is, so repeated
        // calls do not stack wrappers.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlay(wrapped, overlay, 0, 0));
    }

    @Test
    public void lineHeightComesFromTextAppearance() {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Material3.BodyLarge").build();
        app.ui3.LineHeightTextView view = new app.ui3.LineHeightTextView(context, attrs);
        // The test expects 24 sp for BodyLarge and 64 sp for DisplayLarge, converted with the
        // display's scaledDensity and rounded.
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        int expected = Math.round(24 * sp);
        assertEquals(expected, view.getLineHeight());
        view.setTextAppearance(context, R.style.TextAppearance_Material3_DisplayLarge);
        assertEquals(Math.round(64 * sp), view.getLineHeight());
    }

    @Test
    public void sideSheetCallbacksMeasureFromTheirEdge() {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        androidx.coordinatorlayout.widget.CoordinatorLayout parent = new androidx.coordinatorlayout.widget.CoordinatorLayout(context);
        android.view.View sheet = new android.view.View(context);
        com.google.android.material.sidesheet.SideSheetBehavior<android.view.View> behavior =
                new com.google.android.material.sidesheet.SideSheetBehavior<>();
        androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams params =
                new androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams(280, 500);
        params.setBehavior(behavior);
        params.rightMargin = 20;
        parent.addView(sheet, params);
        parent.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(500, android.view.View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 500);
        ui.sidesheet.RightSheetCallback right = new ui.sidesheet.RightSheetCallback(behavior);
        // 700 equals 1000 minus the 280 width minus the 20 margin, and 1000 is the parent's width.
        assertEquals(700, right.d());
        assertEquals(1000, right.e());
        // 850 lies halfway between 700 and 1000, hence 0.5.
        assertEquals(0.5f, right.b(850), 0.001f);
        assertEquals(0, right.j());
        assertTrue(right.k(-1f));
        assertTrue(right.m(-900f, 10f));
        assertFalse(right.m(-300f, 10f));
        ui.sidesheet.LeftSheetCallback left = new ui.sidesheet.LeftSheetCallback(behavior);
        // -300 is the negated sum of the 280 width and the 20 margin.
        assertEquals(-300, left.e());
        assertEquals(1, left.j());
        assertTrue(left.k(1f));
        android.view.ViewGroup.MarginLayoutParams sibling = new android.view.ViewGroup.MarginLayoutParams(10, 10);
        left.p(sibling, 900, 33);
        assertEquals(33, sibling.leftMargin);
        // The call with 1200 must leave the 33 set by the previous call in place.
        left.p(sibling, 1200, 44);
        assertEquals(33, sibling.leftMargin);
    }

    @Test
    public void emojiSpanScalesWidthToTheLineHeight() {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(24).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (short entry : new short[] {16, 8, 0, 0, 0, 0, 4, 6}) {
            buffer.putShort(entry);
        }
        // The expected size uses 40 and 20 from these trailing fields: 40 times the paint's
        // ascent-to-descent height divided by 20, truncated to a short.
        buffer.putInt(16).putShort((short) 40).putShort((short) 20);
        app.emoji.EmojiMetadata metadata = new app.emoji.EmojiMetadata(new app.font.MetadataTable(buffer, 16));
        app.emoji.EmojiSpan span = new app.emoji.EmojiSpan(metadata) {
            @Override
            public void draw(android.graphics.Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                    int bottom, android.graphics.Paint paint) {
            }
        };
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(30);
        android.graphics.Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        android.graphics.Paint.FontMetricsInt out = new android.graphics.Paint.FontMetricsInt();
        // Besides the width, getSize copies the paint's ascent and bottom into the passed metrics.
        int size = span.getSize(paint, "x", 0, 1, out);
        assertEquals((short) (40 * (Math.abs(metrics.descent - metrics.ascent) / 20f)), size);
        assertEquals(metrics.ascent, out.ascent);
        assertEquals(metrics.bottom, out.bottom);
        try {
            // Null metadata must fail at construction rather than later during sizing or drawing.
            new app.emoji.EmojiSpan(null) {
                @Override
                public void draw(android.graphics.Canvas canvas, CharSequence text, int start, int end, float x, int top,
                        int y, int bottom, android.graphics.Paint paint) {
                }
            };
            org.junit.Assert.fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void colorStateListInflaterMatchesAndroidxAndMovesLStar() throws Exception {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        android.content.res.Resources res = context.getResources();
        // A fresh XML parser is fetched for each inflater because parsing consumes it; both
        // results must agree on the default and pressed colors.
        ColorStateList ours = app.util.ColorStateListInflater.createFromXml(res,
                res.getXml(R.color.abc_hint_foreground_material_dark), context.getTheme());
        ColorStateList theirs = androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(res,
                res.getXml(R.color.abc_hint_foreground_material_dark), context.getTheme());
        int[] pressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
        assertEquals(theirs.getDefaultColor(), ours.getDefaultColor());
        assertEquals(theirs.getColorForState(pressed, 0), ours.getColorForState(pressed, 0));
        assertTrue(Color.alpha(ours.getDefaultColor()) < 255);
        // A tone of L* 50 is a neutral grey, so its red and green channels match.
        int grey = Setting.intFromLStar(50f);
        assertEquals(Color.red(grey), Color.green(grey));
        app.util.Cam16Color blue = app.util.Cam16Color.fromArgb(0xFF2050C0);
        // Converting to CAM16 and back from J, chroma and hue must land within 2 of the original
        // red and blue channels.
        int back = app.util.Cam16Color.fromJch(blue.j, blue.chroma, blue.hue).toArgb(app.util.CamViewingConditions.DEFAULT);
        assertTrue(Math.abs(Color.blue(back) - 0xC0) <= 2 && Math.abs(Color.red(back) - 0x20) <= 2);
    }
}
