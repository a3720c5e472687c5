package com.ixtevex.quickjs.method;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A script's global object: its context, the last payload handed to it, and the one thread its work runs on. */
public final class Global {
    public final Object context;
    public Object payload;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Global(Object context) {
        this.context = context;
    }

    public static void submit(Global global, Runnable task) {
        global.executor.submit(task);
    }
}
