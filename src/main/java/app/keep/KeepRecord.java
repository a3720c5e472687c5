package app.keep;

import com.ixtevex.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/** A favourite video, kept in the database by key (site key, "@@@", video id), newest first. */
public class KeepRecord {
    private String key;
    private int cid;
    private String siteName;
    private String vodName;
    private String vodPic;
    private long createTime;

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

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteKey() {
        return key.split("@@@")[0];
    }

    public String getVodId() {
        String[] parts = key.split("@@@");
        return parts.length > 1 ? parts[1] : "";
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** Stores the favourite; a signed-in user's is also sent to the backend. */
    public void save() {
        AppDatabase.put("keep", key, cid, this, createTime);
        app.api.KeepSync.add(this);
    }

    public void delete() {
        AppDatabase.remove("keep", key);
    }

    public static KeepRecord find(String key) {
        return AppDatabase.find("keep", key, KeepRecord.class);
    }

    /** The favourites of every site config, newest first. */
    public static List<KeepRecord> getAll() {
        return AppDatabase.list("keep", -1, KeepRecord.class);
    }

    /** The favourites of a site config, newest first. */
    public static List<KeepRecord> getAll(int cid) {
        return AppDatabase.list("keep", cid, KeepRecord.class);
    }

    /** Keeps the records of the second list that the first one lacks. */
    public static void sync(List<KeepRecord> local, List<KeepRecord> remote) {
        List<String> keys = new ArrayList<>();
        for (KeepRecord record : local) keys.add(record.key);
        for (KeepRecord record : remote) if (!keys.contains(record.key)) record.save();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeepRecord && key.equals(((KeepRecord) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
