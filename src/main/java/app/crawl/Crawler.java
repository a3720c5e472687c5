package app.crawl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs crawl tasks on its own thread. */
public class Crawler {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
