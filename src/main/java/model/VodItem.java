/*
 * Models a site's answer and a single playable item. The answer is a list of VodDetail videos,
 * plus optional categories and filters by category id; the playable item is a name, a source and
 * header JSON. fromType picks the parsing path. fromJson maps the text with Gson. fromXml walks
 * video elements with a pull parser and gathers their fields into a JsonObject under the JSON
 * names, so both paths yield the same VodDetail shape. Missing categories or filters come back as
 * empty lists.
 */
package model;

import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bean.VodSource;

/** A video: its name, the source it plays from and the headers that source needs. */
public class VodItem {
    private String vodName;
    private VodSource source;
    private String header;

    private List<VodDetail> list = new ArrayList<>();
    /** A site's categories, and each category's filters by its id. */
    @com.google.gson.annotations.SerializedName("class")
    private List<VodClass> classes;
    private Map<String, List<VodFilter>> filters;

    /** A site's answer in JSON: its "list" of videos. */
    public static VodItem fromJson(String text) {
        // Blank text skips Gson. A null result, or JSON without "list", still ends with an empty
        // list, so callers can iterate getList without checking for null.
        VodItem item = text == null || text.trim().isEmpty() ? null : new Gson().fromJson(text, VodItem.class);
        if (item == null) item = new VodItem();
        if (item.list == null) item.list = new ArrayList<>();
        return item;
    }

    /** A site's answer by its type: 0 XML (rss/list/video), otherwise JSON. */
    public static VodItem fromType(Integer type, String text) {
        // A null type falls through to JSON; only exactly 0 selects XML.
        return type != null && type == 0 ? fromXml(text) : fromJson(text);
    }

    private static VodItem fromXml(String text) {
        VodItem item = new VodItem();
        JsonObject vod = null;
        StringBuilder from = new StringBuilder(), urls = new StringBuilder();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("video")) {
                    vod = new JsonObject();
                    // Each video starts with empty play-source buffers, so the sources of one
                    // video never carry over into the next.
                    from.setLength(0);
                    urls.setLength(0);
                } else if (event == XmlPullParser.START_TAG && vod != null && parser.getName().equals("dd")) {
                    // Each dd element is one play source. Its flag attribute and its text are
                    // joined with "$$$", the separator VodDetail.prepare splits on; two dd
                    // elements flagged a and b give "a$$$b".
                    from.append(from.length() > 0 ? "$$$" : "").append(parser.getAttributeValue(null, "flag"));
                    urls.append(urls.length() > 0 ? "$$$" : "").append(parser.nextText());
                } else if (event == XmlPullParser.START_TAG && vod != null && XML_FIELDS.containsKey(parser.getName())) {
                    // Mapped child tags become JSON properties, for example note becomes
                    // vod_remarks; nextText reads the element's text.
                    vod.addProperty(XML_FIELDS.get(parser.getName()), parser.nextText());
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("video") && vod != null) {
                    // Play fields are set only when at least one dd was seen, so a video without
                    // sources keeps them null and prepare yields no flags.
                    if (from.length() > 0) {
                        vod.addProperty("vod_play_from", from.toString());
                        vod.addProperty("vod_play_url", urls.toString());
                    }
                    item.list.add(new Gson().fromJson(vod, VodDetail.class));
                    vod = null;
                }
            }
        } catch (Exception e) {
            // Any parse failure drops every video gathered so far, giving an empty list rather
            // than a partial one.
            item.list.clear();
        }
        return item;
    }

    private static final Map<String, String> XML_FIELDS = Map.of("id", "vod_id", "name", "vod_name", "pic", "vod_pic", "note", "vod_remarks", "des", "vod_content");

    public static VodItem of(VodDetail vod) {
        VodItem item = new VodItem();
        item.list.add(vod);
        return item;
    }

    public List<VodDetail> getList() {
        return list;
    }

    public void setList(List<VodDetail> list) {
        this.list = list;
    }

    public List<VodClass> getClasses() {
        return classes == null ? new ArrayList<>() : classes;
    }

    public void setClasses(List<VodClass> classes) {
        this.classes = classes;
    }

    public List<VodFilter> getFilters(String typeId) {
        // A missing map, or a category id with no filters, gives a new empty list rather than
        // null.
        return filters == null || !filters.containsKey(typeId) ? new ArrayList<>() : filters.get(typeId);
    }

    /** An item that carries only a message (shown as its name). */
    public static VodItem fromMessage(String message) {
        VodItem item = new VodItem();
        item.vodName = message;
        return item;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public VodSource getSource() {
        return source;
    }

    public void setSource(VodSource source) {
        this.source = source;
    }

    /** The headers as JSON. */
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
