/*
 * Opens one url, taken from the intent's "url" extra, in a full-screen WebView with JavaScript on.
 * The back key walks the page's history before it closes the screen.
 */
package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** Shows one web page. */
public class WebActivity extends BaseActivity {
    public WebView webView;

    /** Opens the page; without a url nothing opens. */
    public static void start(Activity activity, String url) {
        if (url == null) return;
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        webView = new WebView(this);
        return () -> webView;
    }

    @Override
    public void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebView with no client of its own hands link clicks to another app, so this keeps
        // navigation inside the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
