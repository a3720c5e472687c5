package model;

import java.util.ArrayList;
import java.util.List;

/** A play source of a video ("flag") with its episodes, each a name and a url. */
public class PlayFlag {
    public static final class Episode {
        public final String name;
        public final String url;

        public Episode(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    private final String flag;
    private final List<Episode> episodes = new ArrayList<>();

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

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
