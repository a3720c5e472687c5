package app.crawl;

import com.ixtevex.android.tv.App;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.live.ResultHolder;
import livedata.BaseViewModel;
import model.VodItem;

/** Runs crawl tasks on its own thread (the crawler's view model, CrawlerService, is one). */
public abstract class Crawler extends BaseViewModel {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs a crawl into the holder, waiting at most 30 s (app.emoji.TaskRunnable 5): a failure with a message answers it, others nothing. */
    public void submit(ResultHolder<VodItem> holder, Callable<VodItem> callable) {
        App.runInBackground(new app.emoji.TaskRunnable(this, holder, callable, 5));
    }
}
