package com.ixtevex.android.tv.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtevex.android.tv.App;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.prefs.Setting;

/** The app's database: the configured sites, the watch history and the favourites. */
public final class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "tv.db";
    private static AppDatabase instance;
    private final App app;

    private AppDatabase() {
        super(App.instance, NAME, null, 1);
        app = App.instance;
    }

    /** The open database; opened again when the app or the file changed since. */
    public static synchronized SQLiteDatabase get() {
        if (instance == null || instance.app != App.instance || !getDbFile().exists()) {
            if (instance != null) instance.close();
            instance = new AppDatabase();
        }
        return instance.getWritableDatabase();
    }

    public static File getDbFile() {
        return App.instance.getDatabasePath(NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE site_config (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, url TEXT NOT NULL, name TEXT, json TEXT, time INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE history (key TEXT PRIMARY KEY, cid INTEGER NOT NULL, json TEXT NOT NULL, time INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE keep (key TEXT PRIMARY KEY, cid INTEGER NOT NULL, json TEXT NOT NULL, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a record of a keyed table (history, keep) as JSON, replacing the one with its key. */
    public static void put(String table, String key, int cid, Object record, long time) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("cid", cid);
        values.put("json", new Gson().toJson(record));
        values.put("time", time);
        get().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static <T> T find(String table, String key, Class<T> type) {
        try (Cursor cursor = get().query(table, new String[]{"json"}, "key = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), type) : null;
        }
    }

    /** The records of a site config (every config's for a negative id), newest first. */
    public static <T> List<T> list(String table, int cid, Class<T> type) {
        List<T> records = new ArrayList<>();
        try (Cursor cursor = get().query(table, new String[]{"json"}, cid < 0 ? null : "cid = ?", cid < 0 ? null : new String[]{String.valueOf(cid)}, null, null, "time DESC")) {
            while (cursor.moveToNext()) records.add(new Gson().fromJson(cursor.getString(0), type));
        }
        return records;
    }

    public static void remove(String table, String key) {
        get().delete(table, "key = ?", new String[]{key});
    }

    /** The backup copy of the database, in the app's root folder. */
    public static File getBackupFile() {
        return new File(files.FileUtil.getRootDir(), NAME + ".bak");
    }

    /** Copies the database to its backup file. */
    public static synchronized void backup() throws java.io.IOException {
        get();
        java.nio.file.Files.copy(getDbFile().toPath(), getBackupFile().toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** The backup entry's text: whether it runs on its own, and the last backup's time. */
    public static String getBackupLabel() {
        String state = Setting.isBackupAuto() ? "自动备份：开" : "自动备份：关";
        File backup = getBackupFile();
        return backup.exists() ? state + "  " + android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", backup.lastModified()) : state;
    }

    /** The size of the cache folder, in KB or MB. */
    public static String formatCacheSize() {
        long size = size(files.FileUtil.cacheDir());
        return size < 1024 * 1024 ? size / 1024 + " KB" : String.format(java.util.Locale.ROOT, "%.1f MB", size / 1048576.0);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    /** Closes and deletes the database; the next use creates it again. */
    public static synchronized void delete() {
        if (instance != null) instance.close();
        instance = null;
        App.instance.deleteDatabase(NAME);
    }
}
