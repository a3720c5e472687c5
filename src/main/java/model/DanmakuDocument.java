package model;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/** A danmaku file (also called as bean.DanmakuDocument): the root i holds d items, each with its p params and text. */
@Root(name = "i", strict = false)
public final class DanmakuDocument {
    @ElementList(entry = "d", inline = true, required = false)
    private List<Item> a;

    public List<Item> getItems() {
        return a;
    }

    /** One danmaku: p is "time,type,size,color,…", the text is what shows. */
    @Root(name = "d", strict = false)
    public static final class Item {
        @Attribute(name = "p", required = false)
        public String params;
        @Text(required = false)
        public String text;
    }
}
