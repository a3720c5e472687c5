package app.api;

import com.google.gson.JsonObject;
import com.ixtevex.android.tv.App;
import com.google.gson.JsonParser;

import java.io.IOException;

import app.weather.WeatherNow;
import http.HttpClients;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import settings.Prefs;

/**
 * The weather service (its url is custom_config's weather_url): fetch asks for a city id's weather now (forecast for the
 * next three days), off the
 * main thread; the callback hears the result or the error ("404 ..." for a city the service doesn't know).
 */
public final class WeatherApi {
    public static class Result extends WeatherNow {
    }

    public interface Callback {
        void onSuccess(Result result);

        void onError(String error);
    }

    /** The forecast of the next three days for a city id, off the main thread; null when it can't be had. */
    public static void forecast(String cityId, java.util.function.Consumer<weather.WeatherInfo.DailyItem[]> callback) {
        App.runInBackground(() -> {
            try {
                JsonObject answer = JsonParser.parseString(HttpClients.fetch(base() + "/3d?location=" + cityId)).getAsJsonObject();
                callback.accept(new com.google.gson.Gson().fromJson(answer.get("daily"), weather.WeatherInfo.DailyItem[].class));
            } catch (Exception e) {
                callback.accept(null);
            }
        });
    }

    private static String base() {
        JsonObject config = JsonParser.parseString(Prefs.getString("custom_config", "{}")).getAsJsonObject();
        return config.has("weather_url") ? config.get("weather_url").getAsString() : "";
    }

    public static void fetch(String cityId, Callback callback) {
        Request request;
        try {
            request = new Request.Builder().url(base() + "/now?location=" + cityId).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e.getMessage());
            return;
        }
        HttpClients.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    callback.onError(response.code() + " " + body);
                    return;
                }
                JsonObject now = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("now");
                Result result = new Result();
                result.temperature = now.get("temp").getAsString();
                result.text = now.get("text").getAsString();
                result.icon = now.get("icon").getAsString();
                callback.onSuccess(result);
            }
        });
    }
}
