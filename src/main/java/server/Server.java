/*
 * Runs an embedded NanoHTTPD server as one shared instance on ServerConfig.port. serve picks a
 * branch by URI: /action parses a posted form and either opens the cast screen or posts a
 * PushEvent to the EventDispatcher for the listening screen; /proxy hands the query to a QuickJS
 * spider; /file/ paths stream a file from shared storage; / and /danmu return the two form pages;
 * anything else gets 404. No request is answered until startServer has started the listener.
 */
package server;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bus.EventDispatcher;
import fi.iki.elonen.NanoHTTPD;

/** The app's own push server: its page takes a link, which goes to the screen that listens on the event hub. */
public final class Server extends NanoHTTPD {
    /**
     * The holder class keeps INSTANCE lazily built, and the private constructor makes it the only
     * server.
     */
    public static final class Holder {
        public static final Server INSTANCE = new Server();
    }

    /**
     * The form posts to /action with a hidden do=push field and a url field, which are the two
     * parameters serve reads.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>推送</title></head><body><form method=\"post\" action=\"/action\"><input type=\"hidden\" name=\"do\" value=\"push\">"
            + "<input name=\"url\" placeholder=\"链接\" size=\"40\"> <button type=\"submit\">推送</button></form></body></html>";
    /** The danmaku page: a danmaku url for the video that plays. */
    private static final String DANMU_PAGE = PAGE.replace("推送", "弹幕").replace("value=\"push\"", "value=\"danmu\"").replace("链接", "弹幕链接");

    private Server() {
        // The port is read once here, so a later change to ServerConfig.port does not move a
        // server already built.
        super(ServerConfig.port);
    }

    /** Starts the server once; a port already in use is logged. */
    public synchronized void startServer() {
        // The alive check under the synchronized lock keeps repeated calls from binding the port a
        // second time.
        if (isAlive()) return;
        try {
            // The true flag runs NanoHTTPD's listener thread as a daemon thread.
            start(SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            Log.e("Server", "push server not started", e);
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (session.getUri().equals("/action")) {
            Map<String, String> body = new HashMap<>();
            try {
                // parseBody has to run first so the posted form fields become visible through
                // getParameters below.
                session.parseBody(body);
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
            }
            Map<String, List<String>> params = session.getParameters();
            // Only the first value of each name is used; a missing url becomes "" and fails the
            // check below.
            String url = params.containsKey("url") ? params.get("url").get(0).trim() : "";
            String action = params.containsKey("do") ? params.get("do").get(0) : "";
            // For example, do=push with url "   " trims to "" and gets 400 "no link", and so does
            // any do value other than push, cast or danmu.
            if (!("push".equals(action) || "cast".equals(action) || "danmu".equals(action)) || url.isEmpty()) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "no link");
            }
            if ("cast".equals(action)) {
                // A cast plays on the cast screen.
                com.ixtevex.android.tv.ui.activity.CastActivity.start(com.ixtevex.android.tv.App.instance, url, params.containsKey("name") ? params.get("name").get(0) : url);
                return newFixedLengthResponse("OK");
            }
            // A danmaku url goes in the second field with a null link, which is how listeners tell
            // it apart from a pushed link.
            EventDispatcher.getInstance().post("danmu".equals(action) ? new PushEvent(null, url) : new PushEvent(url));
            return newFixedLengthResponse("OK");
        }
        if (session.getUri().equals("/proxy")) return proxy(session);
        // A file of the shared storage (the app's folder is /file/TV/).
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), session.getUri().replaceFirst("^/file/", ""));
        if (session.getUri().startsWith("/file/") && file.isFile()) {
            try {
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new java.io.FileInputStream(file), file.length());
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
            }
        }
        if (session.getUri().equals("/")) return newFixedLengthResponse(Response.Status.OK, MIME_HTML, PAGE);
        if (session.getUri().equals("/danmu")) return newFixedLengthResponse(Response.Status.OK, MIME_HTML, DANMU_PAGE);
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
    }

    /** A JS spider's proxy (site = its key): the spider's "proxy" function answers status, type and body (SpiderCallable kind 1). */
    private Response proxy(IHTTPSession session) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, List<String>> param : session.getParameters().entrySet()) params.put(param.getKey(), param.getValue().get(0));
        // A request without a site parameter looks up the empty key.
        app.model.ItemModel site = app.player.PlayerManager.Holder.INSTANCE.getSite(params.getOrDefault("site", ""));
        com.github.catvod.crawler.Spider spider = site == null ? null : app.player.PlayerManager.Holder.INSTANCE.getSpider(site);
        // A missing site, or a spider that is not a QuickJS one, gets 404.
        if (!(spider instanceof com.ixtevex.quickjs.crawler.Spider)) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no spider");
        try {
            // The answer array holds the numeric status, the MIME type and an InputStream body, in
            // that order.
            Object[] answer = (Object[]) new app.crawl.SpiderCallable(spider, params, 1).call();
            // lookup yields null for a code NanoHTTPD has no constant for, and such answers are
            // sent as 200.
            Response.IStatus status = Response.Status.lookup(((Number) answer[0]).intValue());
            // Chunked, since the body's length is not known in advance.
            return newChunkedResponse(status == null ? Response.Status.OK : status, String.valueOf(answer[1]), (java.io.InputStream) answer[2]);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // failing.
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
    }
}
