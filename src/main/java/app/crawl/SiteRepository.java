package app.crawl;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.model.ItemModel;
import http.HttpClients;
import model.PlayFlag;
import model.VodDetail;
import model.VodItem;
import okhttp3.HttpUrl;

/** Asks a site's api and tidies what it answers. */
public class SiteRepository {
    /** The site's api with the parameters; a failed detail ask throws (the video screen tells it), the others answer "". */
    public String request(ItemModel site, Map<String, String> params, boolean detail) {
        HttpUrl.Builder url = HttpUrl.get(site.getApi()).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) url.addQueryParameter(param.getKey(), param.getValue());
        try {
            return HttpClients.newCall(url.build().toString(), site.getHeader()).execute().body().string();
        } catch (IOException e) {
            if (detail) throw new java.io.UncheckedIOException(e);
            return "";
        }
    }

    /** Drops the videos without an id and marks the others with the site. */
    public void checkResult(ItemModel site, VodItem result) {
        for (Iterator<VodDetail> it = result.getList().iterator(); it.hasNext(); ) {
            VodDetail vod = it.next();
            if (vod.getVodId() == null || vod.getVodId().isEmpty()) it.remove();
            else vod.setSiteKey(site.getKey());
        }
    }

    /** Drops the flags without episodes. */
    public void handleFlags(List<PlayFlag> flags) {
        flags.removeIf(flag -> flag.getEpisodes().isEmpty());
    }
}
