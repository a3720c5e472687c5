package model;

import java.util.ArrayList;
import java.util.List;

/** A play source of a video ("flag") with its episodes, each a name and a url; the selected episode plays when the flag is picked. */
public class PlayFlag {
    public static final class Episode {
        public final String name;
        public final String url;
        /** The url resolved for play (UrlResolver), once asked. */
        public Channel parse;
        /** Marks the episode last played of its flag. */
        public boolean played;

        public Episode(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public void setParse(Channel parse) {
            this.parse = parse;
        }
    }

    /** The episodes, with the one selected. */
    public static final class Episodes extends ArrayList<Episode> {
        public int selected;

        public void select(int position) {
            selected = Math.max(0, Math.min(position, size() - 1));
        }

        public Episode getSelected() {
            return get(selected);
        }

        public List<Episode> getList() {
            return this;
        }
    }

    private final String flag;
    private final Episodes episodes = new Episodes();
    /** A web page to parse for each episode (empty: the episodes' own urls), and whether the flag always needs parsing (1). */
    private String playUrl = "";
    private Integer parseType = 0;

    public PlayFlag(String flag) {
        this.flag = flag;
    }

    public static PlayFlag create(String flag, String name, String url) {
        PlayFlag item = new PlayFlag(flag);
        item.episodes.add(new Episode(name, url));
        return item;
    }

    /** A flag from its episode list: "name$url" entries joined by "#". */
    public static PlayFlag parse(String flag, String urls) {
        PlayFlag item = new PlayFlag(flag);
        for (String entry : urls.split("#")) {
            if (entry.isEmpty()) continue;
            String[] parts = entry.split("\\$", 2);
            item.episodes.add(parts.length == 2 ? new Episode(parts[0], parts[1]) : new Episode(String.valueOf(item.episodes.size() + 1), parts[0]));
        }
        return item;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return flag;
    }

    public Episodes getEpisodes() {
        return episodes;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public Integer getParseType() {
        return parseType;
    }

    /** The selected episode is the one played. */
    public void markPlayed() {
        for (Episode episode : episodes) episode.played = episode == episodes.getSelected();
    }
}
