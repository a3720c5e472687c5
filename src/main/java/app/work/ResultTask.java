package app.work;

import g7.b_2;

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
        b_2 dialog = new b_2(callback.activity, 0).setTitle("天气查询结果");
        dialog.a.g = cityName + "(" + cityId + ")\n温度：" + result.temperature + "\n天气：" + result.text + "\n图标代码：" + result.icon;
        dialog.i();
        dialog.e();
    }
}
