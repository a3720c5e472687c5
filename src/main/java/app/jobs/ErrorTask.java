/*
 * Posted to the main thread, this shows an alert on the callback's activity with the weather query
 * error for one city.
 */
package app.jobs;

import android.app.AlertDialog;

import app.callbacks.CitySettingCallback;

/** On the main thread: kind 3 shows a weather query error for the city. */
public final class ErrorTask implements Runnable {
    public final CitySettingCallback callback;
    public final String cityName;
    public final String cityId;
    public final String error;
    public final int kind;

    public ErrorTask(CitySettingCallback callback, String cityName, String cityId, String error, int kind) {
        this.callback = callback;
        this.cityName = cityName;
        this.cityId = cityId;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(callback.activity).setTitle("天气查询结果");
        // For example, city "X" with id "101" and error "timeout" reads "X(101): timeout".
        dialog.setMessage(cityName + "(" + cityId + "): " + error);
        // A null listener only closes the alert.
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.show();
    }
}
