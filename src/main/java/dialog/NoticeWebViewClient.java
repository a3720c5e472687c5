package dialog;

import com.tencent.smtt.sdk.WebViewClient;

/** Keeps a notice's links inside its web view (the default of a set client). */
public final class NoticeWebViewClient extends WebViewClient {
}
