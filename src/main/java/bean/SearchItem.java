package bean;

/** A search result: the site and the video. */
public class SearchItem {
    public String siteKey;
    public String vodId;
    public String vodName;
}
