/*
 * Loads the home content of the current home site and keeps a fallback copy of its list in
 * preferences. Type 3 sites use the spider's homeContent and fill an empty list from
 * homeVideoContent. Type 4 sites are requested with filter=true. Any other type fetches the site's
 * api URL directly and hands the parsed result to provider.checkResult. Afterwards, a non-empty
 * list is stored as JSON under "home_recommend_cache". An empty or null list is replaced by the
 * cached list when a readable, non-empty cache exists, so the last stored recommendations appear
 * instead of nothing.
 */
package app.crawl;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;
import com.ixtevex.android.tv.App;

import collection.ParamMap;
import app.player.PlayerManager;
import http.HttpClients;
import app.model.ItemModel;
import model.VodDetail;
import model.VodItem;
import settings.Prefs;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class HomeContentTask implements Callable {
    public final SiteRepository provider;

    public HomeContentTask(final SiteRepository provider) {
        this.provider = provider;
    }

    @Override
    public final Object call() throws Exception {
        final SiteRepository provider = this.provider;
        Objects.requireNonNull(provider);
        final ItemModel vodInfo = PlayerManager.Holder.INSTANCE.getHome();
        VodItem xmlResult;

        if (vodInfo.getType().intValue() == 3) {
            Spider spiderCallable = PlayerManager.Holder.INSTANCE.getSpider(vodInfo);
            String respCont = spiderCallable.homeContent(true);
            SpiderDebug.log(respCont);
            PlayerManager.Holder.INSTANCE.setRecent(vodInfo);
            xmlResult = VodItem.fromJson(respCont);
            // Only the list is taken from homeVideoContent. The rest of the homeContent result is
            // kept.
            if (xmlResult.getList().size() == 0) {
                String recommendContent = spiderCallable.homeVideoContent();
                SpiderDebug.log(recommendContent);
                VodItem resultRecommend = VodItem.fromJson(recommendContent);
                xmlResult.setList(resultRecommend.getList());
            }
        } else if (vodInfo.getType().intValue() == 4) {
            ParamMap<String, String> param = new ParamMap<>();
            param.put("filter", "true");
            String respCont = provider.request(vodInfo, param, false);
            SpiderDebug.log(respCont);
            xmlResult = VodItem.fromJson(respCont);
        } else {
            // The request runs synchronously on the executor thread, and the whole body is read
            // into one string.
            String respCont = HttpClients.newCall(vodInfo.getApi(), vodInfo.getHeader()).execute().body().string();
            SpiderDebug.log(respCont);
            xmlResult = VodItem.fromType(vodInfo.getType(), respCont);

            provider.checkResult(vodInfo, xmlResult);
        }

        // 保存推荐缓存
        if (xmlResult.getList() != null && !xmlResult.getList().isEmpty()) {
            // A failure to serialize or store is only logged, so the fresh result is still
            // returned.
            try {
                if (xmlResult.getList() != null && !xmlResult.getList().isEmpty()) {
                    Prefs.put("home_recommend_cache", App.instance.gson.toJson(xmlResult.getList()));
                    SpiderDebug.log("保存首页推荐缓存, 数据量: " + xmlResult.getList().size());
                }
            } catch (Exception e) {
                SpiderDebug.log("保存首页推荐缓存失败: " + e.getMessage());
            }
            SpiderDebug.log("保存推荐数据到缓存，数据量: " + xmlResult.getList().size());
        } else {
            SpiderDebug.log("推荐数据为空，尝试使用缓存填充");
            
            // 1. 尝试读取缓存
            VodItem cacheResult = null;
            try {
                String cacheJson = Prefs.getString("home_recommend_cache", "");
                SpiderDebug.log("尝试读取缓存数据，长度: " + cacheJson.length());
                
                if (!cacheJson.isEmpty()) {
                    // 记录缓存数据的前几个字符
                    SpiderDebug.log("缓存数据前100字符: " + (cacheJson.length() > 100 ? cacheJson.substring(0, 100) : cacheJson));

                    // VodListType's getType() supplies the generic type Gson needs to build a
                    // List<VodDetail>. A parse failure is caught below, leaving cacheResult null
                    // and the empty result unchanged.
                    List<VodDetail> recommendList = App.instance.gson.fromJson(cacheJson, new VodListType().getType());
                    if (recommendList != null && !recommendList.isEmpty()) {
                        cacheResult = new VodItem();
                        cacheResult.setList(recommendList);
                        SpiderDebug.log("成功读取首页推荐缓存，数据量: " + recommendList.size());
                    } else {
                        SpiderDebug.log("首页推荐缓存解析后数据为空");
                    }
                } else {
                    SpiderDebug.log("首页推荐缓存为空");
                }
            } catch (Exception e) {
                SpiderDebug.log("读取首页推荐缓存失败: " + e.getMessage());
                e.printStackTrace();
            }
            
            // 使用缓存数据填充推荐列表
            if (cacheResult != null && cacheResult.getList() != null && !cacheResult.getList().isEmpty()) {
                // The cache replaces only the list. Other fields of the freshly fetched result
                // stay as they are.
                xmlResult.setList(cacheResult.getList());
                SpiderDebug.log("使用缓存填充推荐数据: " + cacheResult.getList().size() + " 项");
            }
        }

        return xmlResult;
    }
}
