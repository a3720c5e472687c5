/*
 * Fetches a live list's text and builds its channel groups, reading both the m3u format and the
 * plain group/channel text format in a single pass. Groups are found or added through the
 * ListItemModel with its lock flag. Channels are numbered in reading order across all groups. Each
 * channel keeps all of its "#"-separated urls, with the first as its main url.
 */
package parser;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.ListItemModel;
import http.HttpClients;
import model.Channel;
import model.Group;

/** Reads a live list: m3u (#EXTINF with group-title) or text ("group,#genre#" lines, then "name,url#url" lines). */
public final class LiveParser {
    /** The group-title attribute of an m3u entry. */
    public static final Pattern pattern = Pattern.compile("group-title=\"([^\"]*)\"");

    /** The list's text; "" when it can't be had, which gives no channels. */
    public static String getText(String url) {
        try {
            return HttpClients.fetch(url);
        } catch (IOException e) {
            return "";
        }
    }

    public static void parseText(ListItemModel live, String text) {
        int number = 0;
        Group group = null;
        String name = null;
        for (String raw : text.split("\\r?\\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.equals("#EXTM3U")) continue;
            if (line.startsWith("#EXTINF")) {
                Matcher matcher = pattern.matcher(line);
                group = live.findGroup(new Group(matcher.find() ? matcher.group(1) : "", live.isLocked()));
                // The channel name is the text after the last comma of the #EXTINF line. The next
                // non-empty line is taken as its urls, and the group set here is the one it joins.
                name = line.substring(line.lastIndexOf(',') + 1).trim();
            } else if (name != null) {
                group.add(channel(live, name, line, ++number));
                name = null;
            } else if (line.endsWith(",#genre#")) {
                group = live.findGroup(new Group(line.substring(0, line.indexOf(',')), live.isLocked()));
            } else if (line.contains(",") && group != null) {
                group.add(channel(live, line.substring(0, line.indexOf(',')), line.substring(line.indexOf(',') + 1), ++number));
            }
        }
    }

    private static Channel channel(ListItemModel live, String name, String urls, int number) {
        Channel channel = new Channel(name, urls.split("#")[0]);
        channel.setUrls(java.util.Arrays.asList(urls.split("#")));
        channel.setNumber(number);
        channel.setSource(live);
        return channel;
    }
}
