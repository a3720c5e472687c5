package com.ixtevex.quickjs.crawler;

import com.whl.quickjs.wrapper.JSFunction;
import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.io.IOException;
import java.util.List;

import app.script.ScriptBridge;
import com.ixtevex.quickjs.method.Global;
import http.HttpClients;

/**
 * A site's JS spider (type 3): its script, fetched from the site's api, defines a global "spider" object whose
 * functions (home, homeVod, category, detail, search, proxy) answer in the crawler's JSON, at once or later through done().
 */
public class Spider extends com.github.catvod.crawler.Spider {
    public final QuickJSContext ctx = QuickJSContext.create();
    public final JSObject jsObject;
    /** The script's fetch, timers and done() (Global). */
    public final Global global = Global.bind(ctx);

    public Spider(String api) throws IOException {
        ctx.evaluate(HttpClients.fetch(api));
        jsObject = ctx.getGlobalObject().getJSObject("spider");
    }

    /** A function's answer: what it returns, or what it hands to done() later (read through the call's ScriptBridge, at most 30 s). */
    private String call(String name, Object... args) {
        Object function = jsObject.getProperty(name);
        if (!(function instanceof JSFunction)) return "";
        ScriptBridge bridge = global.bridge = new ScriptBridge();
        Object answer = ((JSFunction) function).call(args);
        if (answer != null && !"undefined".equals(String.valueOf(answer))) return String.valueOf(answer);
        for (int i = 0; i < 600 && bridge.callbacks.getValue() == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return "";
            }
        }
        return bridge.callbacks.getValue() == null ? "" : String.valueOf(bridge.callbacks.getValue());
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

    /** The search's options go to the script as a JS object parsed from JSON (SpiderCallable's default). */
    @Override
    public String searchContent(String key, boolean quick) {
        try {
            return call("search", key, new app.crawl.SpiderCallable(this, "{\"quick\":" + quick + "}", 3).call());
        } catch (Exception e) {
            return "";
        }
    }
}
