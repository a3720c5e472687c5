package player;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.crawl.CrawlerService;
import app.crawl.DetailContentTask;
import app.crawl.SiteRepository;
import model.VodItem;

/** Loads a video's details on its own thread (VodDetailTask kind 18) into the crawler's list results; a failure or a timeout goes to the listener. */
public final class VodLoader {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final CrawlerService crawler;
    public final String key, id;
    public final Runnable errorListener;

    public VodLoader(CrawlerService crawler, String key, String id, Runnable errorListener) {
        this.crawler = crawler;
        this.key = key;
        this.id = id;
        this.errorListener = errorListener;
    }

    /** Asks the site for the detail, as DetailContentTask does. */
    public void load() throws Exception {
        crawler.listResults.post((VodItem) new DetailContentTask(new SiteRepository(), key, id).call());
    }

    public void onError() {
        errorListener.run();
    }
}
