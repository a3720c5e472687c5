/*
 * Click listener that switches the theme choice: mode 0 sets the activity's themeType to 1,
 * refreshes the selection and shows the first theme, and any other mode sets themeType to 2 and
 * shows the second. themeType is set before updateSelection, which runs before the theme is shown.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.ThemeChangeActivity;

public final class ThemeChangeClickListener implements View.OnClickListener {

     final int mode;

     final ThemeChangeActivity activity;

    public ThemeChangeClickListener(ThemeChangeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        ThemeChangeActivity activity1;
        switch (mode) {
            case 0:
                activity1 = activity;
                activity1.themeType = 1;
                activity1.updateSelection();
                activity1.showFirstTheme();
                break;
            default:
                activity1 = activity;
                activity1.themeType = 2;
                activity1.updateSelection();
                activity1.showSecondTheme();
        }
    }
}
