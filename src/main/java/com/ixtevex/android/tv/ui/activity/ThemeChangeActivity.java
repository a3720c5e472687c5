/*
 * Lets the user pick a theme type, a theme mode and a style, each kept under its own Prefs key
 * (theme_type, theme_mode, style_mode) and read into fields when the activity is created. The
 * update methods mark the picked row of each group through setActivated, and the show and apply
 * methods write values back to Prefs. The click listeners receive the activity and an index and
 * call into these methods, so the pairing of rows with listener classes decides what each row
 * changes.
 */
package com.ixtevex.android.tv.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ThemeChangeClickListener;
import app.callbacks.ThemeModeStyleClickListener;
import app.callbacks.ThemeSelectClickListener;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import settings.Prefs;

/** The look of the app: theme 1 or 2, the theme mode (0 default, 3, 4) and the style (0, 1); each choice is kept. */
public class ThemeChangeActivity extends BaseActivity {
    public TextView firstTheme, secondTheme, defaultMode, thirdMode, fourthMode, firstStyle, secondStyle;
    /**
     * Field initializers run once per instance, so later writes by showFirstTheme, showSecondTheme
     * or the apply methods do not change these fields.
     */
    public int themeType = Prefs.getInt("theme_type", 1);
    public int themeMode = Prefs.getInt("theme_mode", 0);
    public int styleMode = Prefs.getInt("style_mode", 0);

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        firstTheme = addEntry(root, "主题一");
        secondTheme = addEntry(root, "主题二");
        defaultMode = addEntry(root, "默认");
        thirdMode = addEntry(root, "模式三");
        fourthMode = addEntry(root, "模式四");
        firstStyle = addEntry(root, "样式一");
        secondStyle = addEntry(root, "样式二");
        return () -> root;
    }

    @Override
    public void setupListeners() {
        // The pairing is irregular: ThemeSelectClickListener serves the default mode, fourth mode
        // and second style with 0 to 2, and ThemeModeStyleClickListener serves the third mode and
        // first style with 0 and 1.
        firstTheme.setOnClickListener(new ThemeChangeClickListener(this, 0));
        secondTheme.setOnClickListener(new ThemeChangeClickListener(this, 1));
        defaultMode.setOnClickListener(new ThemeSelectClickListener(this, 0));
        thirdMode.setOnClickListener(new ThemeModeStyleClickListener(this, 0));
        fourthMode.setOnClickListener(new ThemeSelectClickListener(this, 1));
        firstStyle.setOnClickListener(new ThemeModeStyleClickListener(this, 1));
        secondStyle.setOnClickListener(new ThemeSelectClickListener(this, 2));
    }

    @Override
    public void initViews() {
        updateSelection();
        updateThemeViews();
        updateStyleViews();
    }

    public void updateSelection() {
        // Only types 1 and 2 mark a row; any other stored value leaves both unmarked.
        firstTheme.setActivated(themeType == 1);
        secondTheme.setActivated(themeType == 2);
    }

    public void showFirstTheme() {
        // Writes only the stored value; themeType and the row states stay as they were.
        Prefs.putInt("theme_type", 1);
    }

    public void showSecondTheme() {
        Prefs.putInt("theme_type", 2);
    }

    public void updateThemeViews() {
        defaultMode.setActivated(themeMode == 0);
        // Modes 1 and 2 have no row, so those values leave all three unmarked.
        thirdMode.setActivated(themeMode == 3);
        fourthMode.setActivated(themeMode == 4);
    }

    public void applyTheme() {
        // Saves whatever themeMode currently holds.
        Prefs.putInt("theme_mode", themeMode);
    }

    public void applyDefaultTheme() {
        // Does exactly what applyTheme does.
        applyTheme();
    }

    public void updateStyleViews() {
        firstStyle.setActivated(styleMode == 0);
        secondStyle.setActivated(styleMode == 1);
    }

    public void applyStyle() {
        // Saves whatever styleMode currently holds.
        Prefs.putInt("style_mode", styleMode);
    }
}
