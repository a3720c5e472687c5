// Stand-in: Tencent X5's web view (not served), a plain holder of android.webkit.WebView with the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView view;
    private final WebSettings settings;

    public WebView(Context context) {
        super(context);
        // Always the system web view; the X5 library uses its own core when one is installed.
        view = new android.webkit.WebView(context);
        settings = new WebSettings(view.getSettings());
        addView(view);
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        view.setWebViewClient(client);
    }

    public void setInitialScale(int percent) {
        view.setInitialScale(percent);
    }

    public void loadUrl(String url) {
        view.loadUrl(url);
    }

    public String getUrl() {
        return view.getUrl();
    }

    public boolean canGoBack() {
        return view.canGoBack();
    }

    public void goBack() {
        view.goBack();
    }
}
