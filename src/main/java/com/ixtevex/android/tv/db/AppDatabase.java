package com.ixtevex.android.tv.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtevex.android.tv.App;

import java.io.File;

/** The app's database: the configured sites and the watch history. */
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
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Closes and deletes the database; the next use creates it again. */
    public static synchronized void delete() {
        if (instance != null) instance.close();
        instance = null;
        App.instance.deleteDatabase(NAME);
    }
}
