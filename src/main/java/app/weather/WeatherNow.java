package app.weather;

/** The weather now: temperature, text and icon code. */
public class WeatherNow {
    public String temperature;
    public String text;
    public String icon;
}
