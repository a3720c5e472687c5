package app.player;

import app.callbacks.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtevex.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;
import app.model.ListItemModel;
import app.model.SiteConfig;
import config.ConfigTask;
import doh.DohEntry;
import config.FailTask;
import http.HttpClients;

/** The video config in use: loads the current site config's url and keeps what it holds. */
public final class PlayerManager {
    public static final class Holder {
        public static final PlayerManager INSTANCE = new PlayerManager();
    }

    private JsonObject config = new JsonObject();

    /** The site config in use: the most recently chosen one. */
    public SiteConfig current() {
        return SiteConfig.current(0);
    }

    /** The id of the site config in use, 0 when there is none. */
    public static int getCid() {
        SiteConfig current = Holder.INSTANCE.current();
        return current == null ? 0 : current.getId();
    }

    /** The config's video sites. */
    public List<ItemModel> getSites() {
        return list("sites", ItemModel.class);
    }

    /** The config's live sources. */
    public List<ListItemModel> getLives() {
        return list("lives", ListItemModel.class);
    }

    /** The site whose content the home shows: the one last used, else the config's first. */
    public ItemModel getHome() {
        ItemModel recent = getSite(settings.Prefs.getString("home_site", ""));
        return recent != null ? recent : getSites().isEmpty() ? null : getSites().get(0);
    }

    /** The config's site with the key; the push agent when the key names it. */
    public ItemModel getSite(String key) {
        for (ItemModel site : getSites()) if (site.getKey().equals(key)) return site;
        return "push_agent".equals(key) ? new Gson().fromJson("{\"key\":\"push_agent\",\"name\":\"推送\",\"type\":4}", ItemModel.class) : null;
    }

    /** The loader of a live source's api, made on first use. */
    public loader.ResourceLoader loader;

    /** The JS spider of a site of type 3, from the script at its api; one that can't be had answers nothing. */
    public com.github.catvod.crawler.Spider getSpider(ItemModel site) {
        try {
            return new com.ixtevex.quickjs.crawler.Spider(site.getApi());
        } catch (Exception e) {
            return new com.github.catvod.crawler.Spider();
        }
    }

    /** Remembers the site last used. */
    public void setRecent(ItemModel site) {
        settings.Prefs.put("home_site", site.getKey());
    }

    /** The config's parse services. */
    public List<app.bean.ParseEntry> getParses() {
        return list("parses", app.bean.ParseEntry.class);
    }

    /** The flags whose episodes are web pages to parse. */
    public List<String> getFlags() {
        return list("flags", String.class);
    }

    /** The config's DoH servers. */
    public List<DohEntry> getDohList() {
        return list("doh", DohEntry.class);
    }

    private <T> List<T> list(String name, Class<T> type) {
        List<T> items = new ArrayList<>();
        if (config.has(name)) for (JsonElement element : config.getAsJsonArray(name)) items.add(new Gson().fromJson(element, type));
        return items;
    }

    /** The wallpaper url that the config names, or "". */
    public String getWall() {
        return config.has("wallpaper") ? config.get("wallpaper").getAsString() : "";
    }

    /** Makes the site config current and loads it in the background. */
    public static void load(SiteConfig site, ResultCallback callback) {
        site.save();
        App.runInBackground(() -> Holder.INSTANCE.load(callback));
    }

    public static void switchTo(SiteConfig site, ResultCallback callback) {
        load(site, callback);
    }

    /**
     * Fetches the current config (off the main thread); the callback hears on the main thread: done, an error,
     * or "" for a config that was fetched but can't be read.
     */
    public void load(ResultCallback callback) {
        SiteConfig current = current();
        try {
            if (current == null || !current.isValid()) throw new IllegalStateException("no config");
            String text = HttpClients.fetch(current.getUrl());
            JsonObject parsed;
            try {
                parsed = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                App.runOnMainThread(() -> callback.onError(""));
                return;
            }
            config = parsed;
            current.setJson(text);
            current.save();
            App.runOnMainThread(new ConfigTask(callback, 3));
        } catch (Exception e) {
            App.runOnMainThread(new FailTask(callback, e, 2));
        }
    }
}
