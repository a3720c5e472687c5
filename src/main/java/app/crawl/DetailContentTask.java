/*
 * Loads the detail for one video id from the site looked up by key, and returns it as a VodItem.
 * The route depends on the site. Type 3 sites call the spider's detailContent. A pushable site
 * keyed "push_agent" builds a one-entry detail directly from the id. Every other site is requested
 * through the provider with ac and ids parameters. When the parsed list is not empty, its first
 * entry is prepared and that entry's flags are passed to provider.handleFlags before the result is
 * returned.
 */
package app.crawl;

import com.fsttaf.viq.R;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import collection.ParamMap;
import app.player.PlayerManager;

import app.model.ItemModel;
import model.PlayFlag;
import model.VodDetail;
import model.VodItem;

import app.res.ResourceUtil;

public final class DetailContentTask implements Callable {

    public final SiteRepository provider;
    public final String key;
    public final String id;

    public DetailContentTask(SiteRepository provider, String key, String id) {
        this.provider = provider;
        this.key = key;
        this.id = id;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        final SiteRepository provider = this.provider;
        String key = this.key;
        String id = this.id;

        Objects.requireNonNull(provider);
        final ItemModel vodInfo = PlayerManager.Holder.INSTANCE.getSite(key);

        VodItem vodItem;

        // Type 3 sites go through the spider, which is also recorded with setRecent. Its JSON is
        // parsed with fromJson rather than the type-specific fromType used in the request branch.
        if (vodInfo.getType().intValue() == 3) {
            Spider spider = PlayerManager.Holder.INSTANCE.getSpider(vodInfo);
            String cacheStr = spider.detailContent(Arrays.asList(id));
            SpiderDebug.log(cacheStr);
            PlayerManager.Holder.INSTANCE.setRecent(vodInfo);
            vodItem = VodItem.fromJson(cacheStr);
            if (!vodItem.getList().isEmpty()) {
                vodItem.getList().get(0).prepare();
            }
            // An empty list returns early, which skips the flag handling after the branches, since
            // that step reads element 0.
            if (vodItem.getList().isEmpty()) {
                return vodItem;
            }
        } else if (vodInfo.isPushable() && "push_agent".equals(key)) {
            VodDetail pushItem = new VodDetail();
            pushItem.setVodId(id);
            pushItem.setVodName(id);
            pushItem.applyDefaults();
            pushItem.setFlag(PlayFlag.create(ResourceUtil.getString(R.string.push), ResourceUtil.getString(R.string.play), id));
            provider.handleFlags(pushItem.getFlags());
            return VodItem.of(pushItem);
        } else {
            ParamMap<String, String> params = new ParamMap<>();
            // Type 0 asks for "videolist" and every other type asks for "detail". The ids
            // parameter holds just this one id.
            params.put("ac", vodInfo.getType().intValue() == 0 ? "videolist" : "detail");
            params.put("ids", id);

            String cacheStrApi = provider.request(vodInfo, params, true);
            SpiderDebug.log(cacheStrApi);
            vodItem = VodItem.fromType(vodInfo.getType(), cacheStrApi);
            if (!vodItem.getList().isEmpty()) {
                vodItem.getList().get(0).prepare();
            }
            if (vodItem.getList().isEmpty()) {
                return vodItem;
            }
        }

        provider.handleFlags(vodItem.getList().get(0).getFlags());

        return vodItem;
    }
}
