package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.ThemeChangeActivity;

/**
 * Index 0 selects theme mode 0 with the default theme. Index 1 selects theme mode 4. Any other
 * index selects style mode 1.
 */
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
                ThemeChangeActivity a = activity;
                a.themeMode = 0;
                a.updateThemeViews();
                // Unlike the other theme branches, this one calls applyDefaultTheme instead of
                // applyTheme.
                a.applyDefaultTheme();
                return;
            case 1:
                ThemeChangeActivity b = activity;
                b.themeMode = 4;
                b.updateThemeViews();
                b.applyTheme();
                return;
            default:
                ThemeChangeActivity c = activity;
                c.styleMode = 1;
                c.updateStyleViews();
                c.applyStyle();
        }
    }
}
