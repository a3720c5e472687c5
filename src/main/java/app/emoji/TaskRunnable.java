/*
 * One Runnable that carries three untyped objects plus an int that selects which deferred action
 * run() performs. The actions are: configuring an emoji2 loader with an executor, reporting an
 * error through an EventDispatcher, beginning a session and delivering a payload, notifying a
 * query callback, running a crawler task with a timeout and posting its result, or showing an
 * error dialog. The constructor only stores its arguments. The three objects must match the types
 * that the chosen branch casts to, or run() throws ClassCastException.
 */
package app.emoji;


import android.app.AlertDialog;

import app.crawl.Crawler;
import app.db.QueryInterceptor;
import app.db.QueryInterceptorProgram;
import app.db.QueryLog;
import app.error.CrawlerException;
import app.bus.EventDispatcher;
import app.live.ResultHolder;
import model.VodItem;
import app.payload.Payload;
import app.platform.Platform;
import app.request.Request;
import app.session.Session;
import app.sql.Query;
import app.util.Checks;

import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        // No branch handles kind 2, so 2 and any value other than 0, 1, 3, 4 or 5 reach the dialog
        // branch.
        switch (this.kind) {
            case 0: {
                final androidx.emoji2.text.e_2 loader = (androidx.emoji2.text.e_2)this.first;
                final androidx.emoji2.text.c_2.h_2 callback = (androidx.emoji2.text.c_2.h_2)this.second;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)this.third;
                Objects.requireNonNull(loader);
                try {
                    final androidx.emoji2.text.c_2.c_3 config = androidx.emoji2.text.a_2.a(loader.a);
                    // A missing config is thrown as a RuntimeException so it takes the same catch
                    // path as other failures. That path passes the throwable to the callback and
                    // shuts the executor down.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final androidx.emoji2.text.f_2.b_2 metadataLoader = (androidx.emoji2.text.f_2.b_2)config.a;
                    // The executor is stored before the call below, so the metadata loader already
                    // holds it when that call starts.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor;
                    }
                    config.a.a(new androidx.emoji2.text.d_2(callback, threadPoolExecutor));
                } catch (Throwable t) {
                    callback.a(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 1: {
                final EventDispatcher.Entry entry = (EventDispatcher.Entry)this.first;
                final EventDispatcher dispatcher = (EventDispatcher)this.second;
                final Exception ex = (Exception)this.third;
                dispatcher.notifyError(entry.source, entry.target, ex);
                return;
            }
            case 3: {
                Session.Handle handle = (Session.Handle)this.first;
                Request request = (Request)this.second;
                Payload payload = (Payload)this.third;
                Session session = handle.session;
                int level = Platform.level;
                // begin() runs before deliver(), on the same session read from the handle.
                session.begin();
                handle.session.deliver(request, payload);
                return;
            }
            case 4: {
                final QueryInterceptor interceptor = (QueryInterceptor)this.first;
                final Query query = (Query)this.second;
                final QueryInterceptorProgram program = (QueryInterceptorProgram)this.third;
                Checks.checkNotNull(interceptor, "this$0");
                Checks.checkNotNull(query, "$query");
                Checks.checkNotNull(program, "$queryInterceptorProgram");
                QueryLog.Callback queryCallback = interceptor.callback;
                // The query is built before the interceptor's callback is notified.
                query.build();
                queryCallback.onQuery();
                return;
            }
            case 5: {
                final Crawler crawler = (Crawler)this.first;
                final ResultHolder holder = (ResultHolder)this.second;
                final Callable callable = (Callable)this.third;
                Objects.requireNonNull(crawler);
                try {
                    // Thread.interrupted() also clears the interrupt flag. An interrupted thread
                    // submits nothing and posts nothing. Otherwise the callable runs on the
                    // crawler's executor, and the wait is capped at 30000 ms.
                    if (!Thread.interrupted()) {
                        holder.post((VodItem)crawler.executor.submit(callable).get(30000L, TimeUnit.MILLISECONDS));
                    }
                }
                catch (Throwable cause) {
                    // Unless the failure is an interruption, a failed or timed-out task still
                    // posts an item. When the cause is a CrawlerException, which get() wraps in an
                    // ExecutionException, the item is built from its message; otherwise an empty
                    // VodItem is posted.
                    if (!(cause instanceof InterruptedException) && !Thread.interrupted()) {
                        VodItem item;
                        if (cause.getCause() instanceof CrawlerException) {
                            item = VodItem.fromMessage(cause.getCause().getMessage());
                        }
                        else {
                            item = new VodItem();
                        }
                        holder.post(item);
                        cause.printStackTrace();
                    }
                }
                return;
            }
            // The dialog has a fixed title, a message that embeds city and error, and an OK button
            // with no listener. It has to be built and shown on the UI thread.
            default: {
                final SettingCustomActivity settingCustomActivity = (SettingCustomActivity)this.first;
                final String city = (String)this.second;
                final String error = (String)this.third;
                final int state = SettingCustomActivity.state;
                Objects.requireNonNull(settingCustomActivity);
                final AlertDialog.Builder builder = new AlertDialog.Builder(settingCustomActivity).setTitle("\u5929\u6c14\u67e5\u8be2\u5931\u8d25");
                builder.setMessage("\u67e5\u8be2" + city + "\u5929\u6c14\u5931\u8d25\uff1a\n\n" + error);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return;
            }
        }
    }
    
    /**
     * The argument order puts kind last, although run() reads it first.
     */
    public TaskRunnable(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
