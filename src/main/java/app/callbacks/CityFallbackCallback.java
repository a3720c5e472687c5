/*
 * Takes the result of a weather lookup for a chosen city and passes it to the settings screen on
 * its UI thread. A success goes straight to a ResultTask. A failure whose text contains 404, for
 * any id other than 101010100, starts one more fetch with that fixed id, and a CitySettingCallback
 * handles its outcome. Every other failure goes to a TaskRunnable.
 */
package app.callbacks;

import android.util.Log;

import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;

import app.api.WeatherApi;
import app.emoji.TaskRunnable;
import app.work.ResultTask;

public final class CityFallbackCallback implements WeatherApi.Callback {
    public final SettingCustomActivity activity;
    public final String cityName;
    public final String cityId;

    public CityFallbackCallback(SettingCustomActivity activity, String cityName, String cityId) {
        this.activity = activity;
        this.cityName = cityName;
        this.cityId = cityId;
    }

    @Override
    public final void onSuccess(WeatherApi.Result result) {
        String cityName = this.cityName;
        String cityId = this.cityId;
        activity.runOnUiThread(new ResultTask(this, cityName, result, cityId, 2));
    }

    @Override
    public final void onError(String error) {
        // Both tests must hold for the retry. An error without 404, or a failure of the fixed id
        // itself, is reported rather than fetched again.
        if (!"101010100".equals(this.cityId) && error.contains("404")) {
            Log.d("SettingCustomActivity", "城市ID " + this.cityId + " 返回404，尝试使用北京进行降级测试");
            // Retry with a known city id
            WeatherApi.fetch("101010100", new CitySettingCallback(activity, cityName, error));
        } else {
            activity.runOnUiThread(new TaskRunnable(activity, cityName, error, 6));
        }
    }
}
