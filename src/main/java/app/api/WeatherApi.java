package app.api;

import app.weather.WeatherNow;

/** The weather service's answers. */
public final class WeatherApi {
    public static class Result extends WeatherNow {
    }

    public interface Callback {
        void onSuccess(Result result);

        void onError(String error);
    }
}
