package stats;

/** The analytics app key and channel. */
public final class StatConfig {
    public static final StatConfig INSTANCE = new StatConfig();

    public String getAppKey() {
        return "";
    }

    public String getChannel() {
        return "";
    }
}
