/*
 * Gives one QuickJS context its fetch, timer and done helpers. bind creates the Global and
 * installs them as JS globals, and fetch answers come back through OkHttp's async queue. Timers
 * run on a daemon Timer, and submit queues work on one daemon "script" thread. done reads the
 * bridge field each time it is called, so a ScriptBridge swapped in before a call receives that
 * call's answer.
 */
package com.ixtevex.quickjs.method;

import com.whl.quickjs.wrapper.JSFunction;
import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.fetch.FetchRequest;
import app.script.ResponseCallback;
import app.script.ScriptBridge;
import app.script.ScriptTimerTask;
import http.HttpClients;
import okhttp3.Request;

/**
 * A script's global helpers, bound on its context: fetch(url, options, callback) answers on the script's one thread
 * (ResponseCallback; a failure hands the callback the payload, an empty answer), setTimeout / setInterval(callback, ms)
 * (ScriptTimerTask), and done(value), which hands an async answer to the Java side (the current ScriptBridge).
 */
public final class Global {
    public final Object context;
    /**
     * Every fetch resets this to a status-0 map with the url and empty content, and all fetches
     * share this one field.
     */
    public Object payload;
    public ScriptBridge bridge = new ScriptBridge();
    /**
     * There is a single thread, so submitted tasks run one at a time in the order given.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "script");
        thread.setDaemon(true);
        return thread;
    });
    private final Timer timer = new Timer(true);

    public Global(Object context) {
        this.context = context;
    }

    public static void submit(Global global, Runnable task) {
        global.executor.submit(task);
    }

    public static Global bind(QuickJSContext ctx) {
        Global global = new Global(ctx);
        JSObject scope = ctx.getGlobalObject();
        scope.setProperty("fetch", args -> global.fetch((String) args[0], (JSObject) args[1], (JSFunction) args[2]));
        // A missing or non-number delay fails at this cast before anything is scheduled.
        scope.setProperty("setTimeout", args -> global.schedule((JSFunction) args[0], ((Number) args[1]).longValue(), false));
        scope.setProperty("setInterval", args -> global.schedule((JSFunction) args[0], ((Number) args[1]).longValue(), true));
        scope.setProperty("done", args -> global.bridge.bridgeFunction.call(args));
        return global;
    }

    private Object fetch(String url, JSObject options, JSFunction callback) {
        Object method = options == null ? null : options.getProperty("method");
        FetchRequest request = new FetchRequest(url, method instanceof String ? (String) method : "GET");
        Map<String, Object> empty = new HashMap<>();
        empty.put("status", 0);
        empty.put("url", url);
        empty.put("content", "");
        payload = empty;
        HttpClients.client().newCall(new Request.Builder().url(url).build()).enqueue(new ResponseCallback(this, callback, request));
        return null;
    }

    private Object schedule(JSFunction callback, long delay, boolean repeat) {
        // Timer rejects a period of 0, so setInterval(cb, 0) repeats every 1 ms. A negative delay
        // still makes Timer throw.
        if (repeat) timer.schedule(new ScriptTimerTask(this, callback), delay, Math.max(delay, 1));
        else timer.schedule(new ScriptTimerTask(this, callback), delay);
        return null;
    }
}
