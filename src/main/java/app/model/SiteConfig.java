package app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ixtevex.android.tv.db.AppDatabase;

/** A configured video site (also called as bean.SiteConfig, model.SiteConfig): its config url, name and last loaded text. */
public class SiteConfig {
    private int id;
    private int type;
    private String url = "";
    private String name;
    private String json;
    private long time;

    public static SiteConfig create(int type, String url, String name) {
        SiteConfig config = new SiteConfig();
        config.type = type;
        config.url = url;
        config.name = name;
        return config;
    }

    public static SiteConfig get(int id) {
        return first("id = ?", String.valueOf(id));
    }

    /** The stored config of the type with the url, or a new one for it. */
    public static SiteConfig find(String url, int type) {
        try (Cursor cursor = AppDatabase.get().query("site_config", new String[]{"id"}, "url = ? AND type = ?", new String[]{url, String.valueOf(type)}, null, null, null)) {
            if (cursor.moveToFirst()) return get(cursor.getInt(0));
        }
        return create(type, url, null);
    }

    /** The most recently used config of a type. */
    public static SiteConfig current(int type) {
        return first("type = ?", String.valueOf(type));
    }

    /** The stored configs of a type, most recent first. */
    public static java.util.List<SiteConfig> getAll(int type) {
        java.util.List<SiteConfig> configs = new java.util.ArrayList<>();
        try (Cursor cursor = AppDatabase.get().query("site_config", null, "type = ?", new String[]{String.valueOf(type)}, null, null, "time DESC")) {
            while (cursor.moveToNext()) configs.add(read(cursor));
        }
        return configs;
    }

    public void delete() {
        AppDatabase.get().delete("site_config", "id = ?", new String[]{String.valueOf(id)});
    }

    private static SiteConfig first(String where, String arg) {
        try (Cursor cursor = AppDatabase.get().query("site_config", null, where, new String[]{arg}, null, null, "time DESC", "1")) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    private static SiteConfig read(Cursor cursor) {
        SiteConfig config = new SiteConfig();
        config.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        config.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        config.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        config.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        config.json = cursor.getString(cursor.getColumnIndexOrThrow("json"));
        config.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        return config;
    }

    /** Stores the config as the most recent of its type. */
    public SiteConfig save() {
        time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("url", url);
        values.put("name", name);
        values.put("json", json);
        values.put("time", time);
        if (id == 0) id = (int) AppDatabase.get().insert("site_config", null, values);
        else AppDatabase.get().update("site_config", values, "id = ?", new String[]{String.valueOf(id)});
        return this;
    }

    /** 0 video, 1 live, 2 wallpaper. */
    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? url : name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url);
    }
}
