package com.ixtevex.quickjs.crawler;

import com.whl.quickjs.wrapper.JSFunction;
import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.io.IOException;
import java.util.List;

import http.HttpClients;

/**
 * A site's JS spider (type 3): its script, fetched from the site's api, defines a global "spider" object whose
 * functions (home, homeVod, category, detail, search, proxy) answer in the crawler's JSON.
 */
public class Spider extends com.github.catvod.crawler.Spider {
    public final QuickJSContext ctx = QuickJSContext.create();
    public final JSObject jsObject;

    public Spider(String api) throws IOException {
        ctx.evaluate(HttpClients.fetch(api));
        jsObject = ctx.getGlobalObject().getJSObject("spider");
    }

    private String call(String name, Object... args) {
        Object function = jsObject.getProperty(name);
        return function instanceof JSFunction ? String.valueOf(((JSFunction) function).call(args)) : "";
    }

    @Override
    public String homeContent(boolean filter) {
        return call("home", filter);
    }

    @Override
    public String homeVideoContent() {
        return call("homeVod");
    }

    @Override
    public String detailContent(List<String> ids) {
        return call("detail", String.join(",", ids));
    }

    /** The filters go to the script as a JS object (SpiderCallable 2). */
    @Override
    public String categoryContent(String tid, String pg, boolean filter, java.util.HashMap<String, String> extend) {
        try {
            return call("category", tid, pg, filter, new app.crawl.SpiderCallable(this, extend, 2).call());
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String searchContent(String key, boolean quick) {
        return call("search", key, quick);
    }
}
