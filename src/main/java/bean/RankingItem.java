package bean;

/** One entry of a ranking; vodServer is the site key. */
public class RankingItem {
    public int ranking;
    public String vodId;
    public String vodName;
    public String vodPic;
    public String vodContent;
    public String vodRemarks;
    public int playCount;
    public String vodServer;
}
