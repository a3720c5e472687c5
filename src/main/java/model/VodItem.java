package model;

import bean.VodSource;

/** A video: its name, the source it plays from and the headers that source needs. */
public class VodItem {
    private String vodName;
    private VodSource source;
    private String header;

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
