package model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A video of a site: id, name, picture, remarks, content, and its play sources ("$$$"-joined flags and url lists). */
public class VodDetail {
    @SerializedName("vod_id")
    private String vodId;
    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    private String vodPic;
    @SerializedName("vod_remarks")
    private String vodRemarks;
    @SerializedName("vod_content")
    private String vodContent;
    @SerializedName("vod_play_from")
    private String vodPlayFrom;
    @SerializedName("vod_play_url")
    private String vodPlayUrl;
    /** The category the video is in: a tag of its detail. */
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;
    private String siteKey;
    private transient List<PlayFlag> flags;

    /** The video's category as a site answer of that one category, for its tag; null without one. */
    public VodItem getTag() {
        if (typeId == null || typeName == null) return null;
        VodItem tag = new VodItem();
        tag.setClasses(java.util.Collections.singletonList(new VodClass(typeId, typeName)));
        return tag;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public String getVodContent() {
        return vodContent;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public void setSiteKey(String siteKey) {
        this.siteKey = siteKey;
    }

    /** Fills what a pushed video lacks: no picture, remarks or content. */
    public void applyDefaults() {
        if (vodPic == null) vodPic = "";
        if (vodRemarks == null) vodRemarks = "";
        if (vodContent == null) vodContent = "";
    }

    /** Builds the flags from the play sources. */
    public void prepare() {
        flags = new ArrayList<>();
        if (vodPlayFrom == null || vodPlayUrl == null) return;
        String[] names = vodPlayFrom.split("\\$\\$\\$");
        String[] urls = vodPlayUrl.split("\\$\\$\\$");
        for (int i = 0; i < names.length && i < urls.length; i++) flags.add(PlayFlag.parse(names[i], urls[i]));
    }

    public void setFlag(PlayFlag flag) {
        flags = new ArrayList<>();
        flags.add(flag);
    }

    public List<PlayFlag> getFlags() {
        if (flags == null) prepare();
        return flags;
    }
}
