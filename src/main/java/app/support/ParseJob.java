package app.support;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtevex.android.tv.App;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.bean.ParseEntry;
import app.player.PlayerManager;
import app.web.ParseWebView;
import http.HttpClients;

/**
 * Finds the stream of a page url through the config's parse rules, one after another, each on its own thread until its
 * latch opens (DispatchTask 0): a JSON rule (type 1) answers the url to play; a web rule loads its page in a ParseWebView
 * (AddPlayerTask) that sniffs the stream, for at most 15 s. The first url found plays; none found is told.
 */
public class ParseJob {
    public interface Callback {
        void onParseSuccess(String url);

        void onParseError();
    }

    public final ArrayList<ParseWebView> webViews = new ArrayList<>();
    public final Callback callback;
    private volatile String found;
    private volatile CountDownLatch page;

    public ParseJob(Callback callback) {
        this.callback = callback;
    }

    public void start(String url) {
        App.runInBackground(() -> {
            for (ParseEntry entry : PlayerManager.Holder.INSTANCE.getParses()) {
                CountDownLatch ready = new CountDownLatch(1);
                App.runInBackground(new DispatchTask(this, ready, entry, url, 0));
                try {
                    ready.await();
                } catch (InterruptedException e) {
                    return;
                }
                if (found != null) {
                    App.runOnMainThread(() -> callback.onParseSuccess(found));
                    return;
                }
            }
            App.runOnMainThread(callback::onParseError);
        });
    }

    /** One rule on the url. */
    public void parse(ParseEntry entry, String url, boolean last) throws Exception {
        if (entry.type == 1) {
            JsonObject answer = JsonParser.parseString(HttpClients.fetch(entry.url + URLEncoder.encode(url, "UTF-8"))).getAsJsonObject();
            if (answer.has("url") && !answer.get("url").getAsString().isEmpty()) found = answer.get("url").getAsString();
            return;
        }
        page = new CountDownLatch(1);
        App.runOnMainThread(new AddPlayerTask(this, entry.url + url, entry.name, new HashMap<>(), ParseWebView.USER_AGENT, ""));
        page.await(15, TimeUnit.SECONDS);
        App.runOnMainThread(this::stop);
    }

    /** A page's stream was found. */
    public void onSniffed(String url) {
        found = url;
        if (page != null) page.countDown();
    }

    /** The pages are dropped. */
    public void stop() {
        for (ParseWebView view : webViews) view.stop();
        webViews.clear();
    }
}
