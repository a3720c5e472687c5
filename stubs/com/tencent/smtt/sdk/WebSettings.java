// Stand-in: Tencent X5's web settings (not served), handing on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

/**
 * Every setter reaches the system settings, whereas X5 uses its core's settings once loaded.
 */
public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
        settings.setJavaScriptCanOpenWindowsAutomatically(enabled);
    }

    public void setUserAgentString(String agent) {
        settings.setUserAgentString(agent);
    }

    public void setSupportZoom(boolean zoom) {
        settings.setSupportZoom(zoom);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }
}
