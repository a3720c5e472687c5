package app.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import settings.Prefs;

/** A live source of the config: its name and url, and whether it is chosen. */
public class ListItemModel {
    private String name;
    private String url;
    private String api;
    private Integer type;
    private Integer locked;
    private Boolean selected;
    private List<model.Channel> channels;
    private transient List<model.Group> groups;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getApi() {
        return api == null ? "" : api;
    }

    /** 0 a text or m3u list, 1 a JSON list of groups, 2 a JSON list of named channel lists. */
    public int getType() {
        return type == null ? 0 : type;
    }

    public boolean isLocked() {
        return locked != null && locked == 1;
    }

    public List<model.Channel> getChannels() {
        return channels == null ? new ArrayList<>() : channels;
    }

    public List<model.Group> getGroups() {
        if (groups == null) groups = new ArrayList<>();
        return groups;
    }

    /** The group with that name, added when it is new. */
    public model.Group findGroup(model.Group group) {
        for (model.Group item : getGroups()) if (item.getName().equals(group.getName())) return item;
        getGroups().add(group);
        return group;
    }

    /** Named channel lists in JSON. */
    public static List<ListItemModel> parseList(String text) {
        return new Gson().fromJson(text, new TypeToken<List<ListItemModel>>() {}.getType());
    }

    public boolean isSelected() {
        return selected != null ? selected : Prefs.getBoolean("live_" + name, false);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Keeps the choice. */
    public void update() {
        Prefs.putBoolean("live_" + name, isSelected());
    }
}
