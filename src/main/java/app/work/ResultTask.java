/*
 * Shows an AlertDialog on the callback's activity with a city's current weather and one OK button
 * that only closes it. run builds a new dialog each time it is called.
 */
package app.work;

import android.app.AlertDialog;

import app.callbacks.CityFallbackCallback;
import app.weather.WeatherNow;

/** On the main thread: kind 2 shows the weather now of the city tested. */
public final class ResultTask implements Runnable {
    public final CityFallbackCallback callback;
    public final String cityName;
    public final WeatherNow result;
    public final String cityId;
    public final int kind;

    public ResultTask(CityFallbackCallback callback, String cityName, WeatherNow result, String cityId, int kind) {
        this.callback = callback;
        this.cityName = cityName;
        this.result = result;
        this.cityId = cityId;
        this.kind = kind;
    }

    @Override
    public void run() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(callback.activity).setTitle("天气查询结果");
        // The message gives the name with the id in brackets, then the temperature, text and icon
        // code, each on its own line; a null result throws before the dialog shows.
        dialog.setMessage(cityName + "(" + cityId + ")\n温度：" + result.temperature + "\n天气：" + result.text + "\n图标代码：" + result.icon);
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.show();
    }
}
