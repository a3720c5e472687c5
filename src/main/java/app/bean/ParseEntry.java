package app.bean;

/** A parse rule of the config: its name and url. */
public class ParseEntry {
    public String name;
    public String url;
    /** 1: answers the url to play in JSON; otherwise a web page to sniff. */
    public int type;
}
