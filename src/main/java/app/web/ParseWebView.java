package app.web;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import app.support.ParseJob;

/** A web view that loads a parse rule's page and hands the first stream it asks for to the parse job. */
public class ParseWebView extends com.tencent.smtt.sdk.WebView {
    public static final String NAME = "parse";
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";

    public ParseWebView(Context context) {
        super(context);
    }

    /** Loads the page with its agent and cookie; the desktop flag is kept for the page. */
    public void load(String url, String title, Map headers, String userAgent, String cookie, ParseJob job, boolean desktop) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUserAgentString(userAgent);
        android.webkit.CookieManager.getInstance().setCookie(url, cookie);
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String asked = request.getUrl().toString();
                if (asked.matches("(?i).*\\.(m3u8|mp4|flv|mkv)(\\?.*)?")) job.onSniffed(asked);
                return null;
            }
        });
        loadUrl(url);
    }

    public void stop() {
        loadUrl("about:blank");
    }
}
