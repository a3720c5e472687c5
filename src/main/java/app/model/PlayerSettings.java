package app.model;

import com.ixtevex.android.tv.db.AppDatabase;

import java.util.List;

/** A watch record with its player settings (also called as bean., model., player., app.playback2.PlayerSettings), kept in the database by key. */
public class PlayerSettings {
    private String key;
    private int cid;
    private String siteKey;
    private String vodId;
    private String vodName;
    private String vodPic;
    private long createTime;
    private int scale;
    private float speed = 1f;
    private long opening;
    private long ending;
    /** The episode last played and where it was left, in milliseconds. */
    private String episode;
    private long position;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /** Names the video the record is of: its site, id, name and picture (the key is site key, "@@@", id). */
    public void setVod(int cid, String siteKey, String vodId, String vodName, String vodPic) {
        this.key = siteKey + "@@@" + vodId;
        this.cid = cid;
        this.siteKey = siteKey;
        this.vodId = vodId;
        this.vodName = vodName;
        this.vodPic = vodPic;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getOpening() {
        return opening;
    }

    public void setOpening(long opening) {
        this.opening = opening;
    }

    public long getEnding() {
        return ending;
    }

    public void setEnding(long ending) {
        this.ending = ending;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getVodPic() {
        return vodPic;
    }

    /** Stores the record, newest first. */
    public static void update(PlayerSettings record) {
        record.createTime = System.currentTimeMillis();
        AppDatabase.put("history", record.key, record.cid, record, record.createTime);
    }

    public static void updateAll(List<PlayerSettings> records) {
        for (PlayerSettings record : records) update(record);
    }

    public static PlayerSettings find(String key) {
        return AppDatabase.find("history", key, PlayerSettings.class);
    }

    /** The records of a site config, newest first. */
    public static List<PlayerSettings> getAll(int cid) {
        return AppDatabase.list("history", cid, PlayerSettings.class);
    }

    public static void deleteAll(int cid) {
        AppDatabase.get().delete("history", "cid = ?", new String[]{String.valueOf(cid)});
    }

    public void delete() {
        AppDatabase.remove("history", key);
    }
}
