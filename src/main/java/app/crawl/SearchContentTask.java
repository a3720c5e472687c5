/*
 * Runs one site's keyword search as a Callable, so it can be handed to an executor. Type-3 sites
 * answer through the player's spider as JSON. Other sites get the keyword as the wd parameter on
 * their api, and the body is parsed by the site's type. Both results then pass through
 * SiteRepository.checkResult before being returned.
 */
package app.crawl;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;

import java.util.concurrent.Callable;

import app.error.CrawlerException;
import app.model.ItemModel;
import app.player.PlayerManager;
import http.HttpClients;
import model.VodItem;
import okhttp3.HttpUrl;

/** A site's videos whose names hold the keyword: through its spider (type 3), else its api with wd; a site that can't be reached fails with its name (CrawlerException). */
public final class SearchContentTask implements Callable<VodItem> {
    public final SiteRepository provider;
    public final ItemModel site;
    public final String keyword;

    public SearchContentTask(SiteRepository provider, ItemModel site, String keyword) {
        this.provider = provider;
        this.site = site;
        this.keyword = keyword;
    }

    @Override
    public VodItem call() throws Exception {
        VodItem result;
        // A spider failure is not wrapped; it leaves call() as whatever exception the spider
        // threw.
        if (site.getType() == 3) {
            Spider spider = PlayerManager.Holder.INSTANCE.getSpider(site);
            String text = spider.searchContent(keyword, false);
            SpiderDebug.log(text);
            result = VodItem.fromJson(text);
        } else {
            // HttpUrl.get throws IllegalArgumentException for a malformed api. Existing query
            // parameters are kept, and wd is appended with the keyword percent-encoded.
            String url = HttpUrl.get(site.getApi()).newBuilder().addQueryParameter("wd", keyword).build().toString();
            try {
                result = VodItem.fromType(site.getType(), HttpClients.newCall(url, site.getHeader()).execute().body().string());
            } catch (java.io.IOException e) {
                // Only I/O failures become a CrawlerException, carrying just the site name as its
                // message; the IOException itself is dropped.
                throw new CrawlerException(site.getName());
            }
        }
        // checkResult removes entries from the result's list in place, so it must run before the
        // result is returned.
        provider.checkResult(site, result);
        return result;
    }
}
