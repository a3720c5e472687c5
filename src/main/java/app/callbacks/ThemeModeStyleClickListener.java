/*
 * Click handler for ThemeChangeActivity. Index 0 selects theme mode 3, and any other index selects
 * style mode 0. Each then refreshes the matching views and applies the change.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.ThemeChangeActivity;

public final class ThemeModeStyleClickListener implements View.OnClickListener {

    public final int index;
    public final ThemeChangeActivity activity;

    public ThemeModeStyleClickListener(ThemeChangeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                activity.themeMode = 3;
                // The views are updated from the new mode before applyTheme runs, so both work
                // from the same value.
                activity.updateThemeViews();
                activity.applyTheme();
                return;
            default:
                activity.styleMode = 0;
                activity.updateStyleViews();
                activity.applyStyle();
        }
    }
}
