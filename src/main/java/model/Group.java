/*
 * Holds a named live-channel group with its lock flag and channels, and reads a JSON array of such
 * groups with Gson. A group with no channels reports itself as hidden.
 */
package model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** A group of live channels; a group without channels is hidden. */
public class Group {
    private String name;
    private boolean locked;
    private List<Channel> channels = new ArrayList<>();
    /** Marked in the group list. */
    public transient boolean selected;

    public Group(String name, boolean locked) {
        this.name = name;
        this.locked = locked;
    }

    /** Groups in JSON. */
    public static List<Group> parseList(String text) {
        return new Gson().fromJson(text, new TypeToken<List<Group>>() {}.getType());
    }

    public String getName() {
        return name;
    }

    public boolean isLocked() {
        return locked;
    }

    public List<Channel> getChannels() {
        // Group has no no-arg constructor, so Gson builds it without running field initializers; a
        // parsed group whose JSON lacks channels would have null here. The list is therefore
        // created on first use, so add and isHidden never meet null.
        if (channels == null) channels = new ArrayList<>();
        return channels;
    }

    public void add(Channel channel) {
        getChannels().add(channel);
    }

    public boolean isHidden() {
        return getChannels().isEmpty();
    }
}
