package weather;

/** A weather forecast. */
public final class WeatherInfo {
    /** One day: its title, the weather text, the low and high temperature and the icon code. */
    public static final class DailyItem {
        public String title;
        public String text;
        public String low;
        public String high;
        public String code;

        public String summary() {
            return text + " " + low + "~" + high + "°C";
        }
    }
}
