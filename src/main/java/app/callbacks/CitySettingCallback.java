/*
 * Takes the result of a weather lookup and passes it to the settings screen through runOnUiThread.
 * That call runs the task at once when already on the UI thread and queues it otherwise. A success
 * goes to a DispatchTask with the city name, id and result. A failure goes to an ErrorTask with
 * the error text and mode 3.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;

import app.api.WeatherApi;
import app.jobs.ErrorTask;
import app.support.DispatchTask;

public final class CitySettingCallback implements WeatherApi.Callback {
    public final SettingCustomActivity activity;
    public final String cityName;
    public final String cityId;

    public CitySettingCallback(SettingCustomActivity activity, String cityName, String cityId) {
        this.activity = activity;
        this.cityName = cityName;
        this.cityId = cityId;
    }

    @Override
    public final void onSuccess(WeatherApi.Result result) {
        String cityName = this.cityName;
        String cityId = this.cityId;
        activity.runOnUiThread(new DispatchTask(this, cityName, cityId, result));
    }

    @Override
    public final void onError(String error) {
        String cityName = this.cityName;
        String cityId = this.cityId;
        activity.runOnUiThread(new ErrorTask(this, cityName, cityId, error, 3));
    }
}
