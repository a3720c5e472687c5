/*
 * Runs on a pool created by CrawlerService and carries a callable's result to the service's
 * LiveValue for its mode. It submits the callable to the same pool it runs on, waits with a time
 * limit that depends on the mode, and posts the cast result. On failure it posts an empty
 * placeholder so that observers still get a value. An interrupt, which comes from shutdownNow when
 * a newer request replaces the pool, suppresses all posting.
 */
package app.crawl;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import failures.ExtractException;
import livedata.LiveValue;
import model.Channel;
import app.model.ListItemModel;
import model.VodItem;

public final class FetchTask implements Runnable {
    public final CrawlerService repository;
    public final int mode;
    public final ExecutorService executor;
    public final Callable callable;

    public FetchTask(CrawlerService repository, int mode, ExecutorService executor, Callable callable) {
        this.repository = repository;
        this.mode = mode;
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final void run() {
        CrawlerService repository = this.repository;
        int mode = this.mode;
        ExecutorService executor = this.executor;
        Callable callable = this.callable;
        Objects.requireNonNull(repository);

        try {
            // Thread.interrupted also clears the flag. Checking it first skips submission when the
            // pool was shut down before this task started.
            if (!Thread.interrupted()) {
                // Mode 1 waits 5 s, mode 0 waits 30 s and mode 2 waits 10 s. A timeout reaches the
                // catch below like any other failure, while the callable keeps running until it
                // finishes or its pool is shut down.
                if (mode == 1) {
                    Future future = executor.submit(callable);
                    repository.listResults.post((VodItem) future.get(5000L, TimeUnit.MILLISECONDS));
                }
                if (mode == 0) {
                    Future future = executor.submit(callable);
                    repository.seriesResults.post((ListItemModel) future.get(30000L, TimeUnit.MILLISECONDS));
                }
                if (mode == 2) {
                    Future future = executor.submit(callable);
                    repository.itemResults.post((Channel) future.get(10000L, TimeUnit.MILLISECONDS));
                }
            }
        } catch (Throwable th) {
            if (!(th instanceof InterruptedException) && !Thread.interrupted()) {
                // An ExtractException cause is always posted to itemResults, whatever the mode,
                // with its message in Channel.message. So a mode 0 failure of that kind posts both
                // that Channel and an empty ListItemModel.
                if (th.getCause() instanceof ExtractException) {
                    LiveValue hLiveData = repository.itemResults;
                    String itemId = th.getCause().getMessage();
                    Channel destttem = new Channel();
                    destttem.message = itemId;
                    hLiveData.post(destttem);
                } else {
                    if (mode == 2) {
                        LiveValue hLiveData2 = repository.itemResults;
                        Channel destttem2 = new Channel();
                        hLiveData2.post(destttem2);
                    }
                }
                if (mode == 0) {
                    LiveValue hLiveData3 = repository.seriesResults;
                    ListItemModel listModel = new ListItemModel();
                    hLiveData3.post(listModel);
                }
                if (mode == 1) {
                    LiveValue hLiveData4 = repository.listResults;
                    VodItem model = new VodItem();
                    hLiveData4.post(model);
                }
                th.printStackTrace();
            }
        }
    }
}
