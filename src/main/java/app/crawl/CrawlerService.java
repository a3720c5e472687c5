/*
 * Runs background fetches for three kinds of request and publishes each result through its own
 * LiveValue. submitTask maps mode 0 to detailExecutor, mode 1 to playExecutor and mode 2 to
 * homeExecutor, shuts down the previous pool for that mode, and starts a FetchTask on a new pool.
 * FetchTask then posts mode 0 results to seriesResults, mode 1 results to listResults and mode 2
 * results to itemResults. A new request for a mode therefore cancels any older one of the same
 * mode, and onCleared cancels all three.
 */
package app.crawl;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import livedata.LiveValue;

import model.Channel;
import app.model.ListItemModel;
import model.VodItem;

public final class CrawlerService extends Crawler {
    /**
     * The pattern puts the hour straight after the day with no separator, so a minute stamp is
     * fifteen characters long and parses only in that joined form.
     */
    public final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.getDefault());
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public LiveValue<ListItemModel> seriesResults = new LiveValue<>();
    public LiveValue<VodItem> listResults = new LiveValue<>();
    public LiveValue<Channel> itemResults = new LiveValue<>();
    public ExecutorService detailExecutor;
    public ExecutorService playExecutor;
    public ExecutorService homeExecutor;

    /**
     * shutdownNow interrupts the running FetchTask and callable of each pool, and FetchTask treats
     * that interrupt as cancellation and posts nothing. A pool that was never created is still
     * null and is skipped.
     */
    @Override
    public final void onCleared() {
        final ExecutorService detailExecutor = this.detailExecutor;
        if (detailExecutor != null) {
            detailExecutor.shutdownNow();
        }
        final ExecutorService playExecutor = this.playExecutor;
        if (playExecutor != null) {
            playExecutor.shutdownNow();
        }
        final ExecutorService homeExecutor = this.homeExecutor;
        if (homeExecutor != null) {
            homeExecutor.shutdownNow();
        }
    }

    /**
     * Each pool gets two threads because FetchTask holds one while it waits on the callable it
     * submits to the same pool. Modes other than 0, 1 and 2 fall through the switch, so nothing
     * runs and no result is posted.
     */
    public final void submitTask(final int mode, final Callable<?> callable) {
        switch (mode) {
            case 0:
                final ExecutorService detailExecutor = this.detailExecutor;
                if (detailExecutor != null) {
                    detailExecutor.shutdownNow();
                }
                this.detailExecutor = Executors.newFixedThreadPool(2);
                this.detailExecutor.execute(new FetchTask(this, mode, this.detailExecutor, callable));
                break;
            case 1:
                final ExecutorService playExecutor = this.playExecutor;
                if (playExecutor != null) {
                    playExecutor.shutdownNow();
                }
                this.playExecutor = Executors.newFixedThreadPool(2);
                this.playExecutor.execute(new FetchTask(this, mode, this.playExecutor, callable));
                break;
            case 2:
                final ExecutorService homeExecutor = this.homeExecutor;
                if (homeExecutor != null) {
                    homeExecutor.shutdownNow();
                }
                this.homeExecutor = Executors.newFixedThreadPool(2);
                this.homeExecutor.execute(new FetchTask(this, mode, this.homeExecutor, callable));
                break;
        }
    }

    public CrawlerService() {
        // Created but not kept
        new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    }
}
