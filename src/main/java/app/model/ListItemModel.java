package app.model;

import settings.Prefs;

/** A live source of the config: its name and url, and whether it is chosen. */
public class ListItemModel {
    private String name;
    private String url;
    private Boolean selected;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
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
