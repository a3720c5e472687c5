package model;

import java.util.ArrayList;
import java.util.List;

/** A group of live channels. */
public class Group {
    private String name;
    private final List<Channel> channels = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
