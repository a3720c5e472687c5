/*
 * Holds the home screen's live mode: a progress layout with a three-day forecast inside it.
 * onCreateView builds the layout and the day views in code. onViewCreated asks for the saved
 * city's forecast and posts the answer to the view, where DispatchRunnable case 26 shows it.
 * resetForecast empties the same views, so it needs onCreateView to have run first.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtevex.android.tv.ui.custom.ProgressLayout;

/** The home screen in live mode: the live channels load under its progress. */
public class HomeLiveFragment extends Fragment {
    /**
     * Builds the forecast views in code rather than from a layout. Each view becomes a direct
     * child of progress.
     */
    public static final class Binding {
        public final ProgressLayout progress;
        public final TextView firstTitle, secondTitle, thirdTitle, firstSummary, secondSummary, thirdSummary;
        public final ImageView firstIcon, secondIcon, thirdIcon;

        /**
         * Children are added in day order, each day as title, summary and then icon, so the layout
         * holds nine views in that sequence after the progress layout's own.
         */
        Binding(ProgressLayout progress) {
            this.progress = progress;
            firstTitle = text(progress);
            firstSummary = text(progress);
            firstIcon = image(progress);
            secondTitle = text(progress);
            secondSummary = text(progress);
            secondIcon = image(progress);
            thirdTitle = text(progress);
            thirdSummary = text(progress);
            thirdIcon = image(progress);
        }

        /**
         * Adds the new view to parent before returning it, so the caller never has to attach it.
         */
        private static TextView text(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            parent.addView(view);
            return view;
        }

        private static ImageView image(ViewGroup parent) {
            ImageView view = new ImageView(parent.getContext());
            parent.addView(view);
            return view;
        }
    }

    /**
     * Stays null until onCreateView runs.
     */
    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Passes null attributes, so the progress layout starts with its defaults.
        binding = new Binding(new ProgressLayout(inflater.getContext(), null));
        return binding.progress;
    }

    /** Asks for the saved city's forecast; it is shown by DispatchRunnable case 26. */
    @Override
    public void onViewCreated(View view, Bundle state) {
        // Uses the fallback city id when none is saved. view.post moves the answer onto the view's
        // thread, whichever thread the callback runs on.
        app.api.WeatherApi.forecast(settings.Prefs.getString("WEATHER_CITY_ID", "101010100"),
                days -> view.post(new app.util.DispatchRunnable(this, days, 26)));
    }

    /** Clears the three days of the forecast. */
    public void resetForecast() {
        // Setting empty text keeps the rows in place while leaving them blank.
        for (TextView view : new TextView[]{binding.firstTitle, binding.secondTitle, binding.thirdTitle, binding.firstSummary, binding.secondSummary, binding.thirdSummary}) view.setText("");
        // A null drawable clears the icon.
        for (ImageView view : new ImageView[]{binding.firstIcon, binding.secondIcon, binding.thirdIcon}) view.setImageDrawable(null);
    }
}
