/*
 * Click handler for ThemeChangeActivity. Index 0 sets theme mode 0 and applies the default theme,
 * and index 1 sets theme mode 4 and applies it. Any other index sets style mode 1.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.ThemeChangeActivity;

public final class ThemeSelectClickListener implements View.OnClickListener {

    public final int index;
    public final ThemeChangeActivity activity;

    public ThemeSelectClickListener(ThemeChangeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                activity.themeMode = 0;
                activity.updateThemeViews();
                // Mode 0 goes through applyDefaultTheme rather than applyTheme, unlike mode 4
                // below and mode 3 in ThemeModeStyleClickListener.
                activity.applyDefaultTheme();
                return;
            case 1:
                activity.themeMode = 4;
                activity.updateThemeViews();
                activity.applyTheme();
                return;
            default:
                activity.styleMode = 1;
                activity.updateStyleViews();
                activity.applyStyle();
        }
    }
}
