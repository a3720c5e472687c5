package weather;

/** A weather forecast. */
public final class WeatherInfo {
    /** One day: its title, the weather text, the low and high temperature and the icon code. */
    public static final class DailyItem {
        @com.google.gson.annotations.SerializedName("fxDate")
        public String title;
        @com.google.gson.annotations.SerializedName("textDay")
        public String text;
        @com.google.gson.annotations.SerializedName("tempMin")
        public String low;
        @com.google.gson.annotations.SerializedName("tempMax")
        public String high;
        @com.google.gson.annotations.SerializedName("iconDay")
        public String code;

        public String summary() {
            return text + " " + low + "~" + high + "°C";
        }
    }
}
