package app.bean;

/** A parse rule of the config: its name and url. */
public class ParseEntry {
    public String name;
    public String url;
}
