/*
 * Loads a site's home content or one category page as a VodItem. Type-3 sites go through their
 * Spider, whose JSON text is logged and parsed. Other sites go through SiteRepository.request with
 * the filters as parameters, and the reply is parsed by site type. Either way, checkResult sees
 * the result before it is returned.
 */
package app.crawl;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.model.ItemModel;
import app.player.PlayerManager;
import model.VodItem;

/** A site's categories and filters (no category), or a page of a category's videos with the chosen filters: through its spider (type 3), else its api with t and pg. */
public final class CategoryContentTask implements Callable<VodItem> {
    public final SiteRepository provider;
    public final ItemModel site;
    public final String typeId;
    public final int page;
    public final Map<String, String> filters;

    public CategoryContentTask(SiteRepository provider, ItemModel site, String typeId, int page, Map<String, String> filters) {
        this.provider = provider;
        this.site = site;
        this.typeId = typeId;
        this.page = page;
        this.filters = filters;
    }

    @Override
    public VodItem call() throws Exception {
        VodItem result;
        if (site.getType() == 3) {
            Spider spider = PlayerManager.Holder.INSTANCE.getSpider(site);
            // A null typeId asks for home content; otherwise the spider gets its own copy of the
            // filters.
            String text = typeId == null ? spider.homeContent(true) : spider.categoryContent(typeId, String.valueOf(page), true, new HashMap<>(filters));
            SpiderDebug.log(text);
            result = VodItem.fromJson(text);
        } else {
            // filters must not be null here, even for home content, since the map is always copied
            // on this path.
            Map<String, String> params = new HashMap<>(filters);
            if (typeId != null) {
                // ac is videolist for type-0 sites and detail for others; for example, typeId "1"
                // at page 2 adds ac, t=1 and pg=2 to the filters.
                params.put("ac", site.getType() == 0 ? "videolist" : "detail");
                params.put("t", typeId);
                params.put("pg", String.valueOf(page));
            }
            result = VodItem.fromType(site.getType(), provider.request(site, params, false));
        }
        provider.checkResult(site, result);
        return result;
    }
}
