package app.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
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

    public String getSiteKey() {
        return siteKey;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    /** Stores the record, newest first. */
    public static void update(PlayerSettings record) {
        record.createTime = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("key", record.key);
        values.put("cid", record.cid);
        values.put("json", new Gson().toJson(record));
        values.put("time", record.createTime);
        AppDatabase.get().insertWithOnConflict("history", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void updateAll(List<PlayerSettings> records) {
        for (PlayerSettings record : records) update(record);
    }

    public static PlayerSettings find(String key) {
        try (Cursor cursor = AppDatabase.get().query("history", new String[]{"json"}, "key = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), PlayerSettings.class) : null;
        }
    }

    public static void deleteAll(int cid) {
        AppDatabase.get().delete("history", "cid = ?", new String[]{String.valueOf(cid)});
    }

    public void delete() {
        AppDatabase.get().delete("history", "key = ?", new String[]{key});
    }
}
