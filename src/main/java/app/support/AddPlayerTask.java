/*
 * Creates a ParseWebView for a ParseJob and records it in that job's webViews list, using request
 * data captured at construction. The constructor only stores its six values and may print a
 * decoded debug line. run() picks the WebView engine from Setting.getWebview(), builds the view on
 * App.instance, loads the URL and then adds the view to target.webViews.
 */
package app.support;

import app.gate.DebugGate;
import app.prefs.Setting;
import app.script.ScriptHexDecoder;
import app.web.ParseWebView;

import com.ixtevex.android.tv.App;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.Map;


public final class AddPlayerTask implements Runnable {
    private static final short[] __stringArray = {1957, 1977, 1972, 1964, 1968, 1959, 2042, 2026, 1952, 1959, 1977, 2024};

    public final ParseJob target;
    public final String url;
    public final String title;
    public final String cookie;
    public final Map headers;
    public final String userAgent;

    public AddPlayerTask(ParseJob target, String url, String title, Map headers,
                         String userAgent, String cookie) {
        this.target = target;
        this.url = url;
        this.title = title;
        this.headers = headers;
        this.userAgent = userAgent;
        this.cookie = cookie;

        // The message prints whenever DebugGate.level() is zero or above; a negative level skips
        // it.
        if (DebugGate.level() >= 0) {
            String s = ScriptHexDecoder.decode("DnyWbMZ9h6yCL7CFXg");
            System.out.println(s);
        }
    }

    @Override
    public final void run() {
        ParseJob target = this.target;
        String url = this.url;
        String title = this.title;
        Map headers = this.headers;
        String userAgent = this.userAgent;
        String cookie = this.cookie;
        ArrayList list = target.webViews;
        App app = App.instance;
        // static read, value unused
        String name = ParseWebView.NAME;
        // Setting.getWebview() decides before the view is created: 0 forces the system WebView, anything else
        // lifts that force.
        if (Setting.getWebview() == 0) {
            QbSdk.forceSysWebView();
        } else {
            QbSdk.unForceSysWebView();
        }
        ParseWebView player = new ParseWebView(app);
        // The last argument is true only when userAgent lacks the text decoded from __stringArray;
        // a null userAgent throws here, before the view reaches the list.
        player.load(url, title, headers, userAgent, cookie, target,
                !userAgent.contains(ScriptHexDecoder.TS(__stringArray, 0, 12, 2005)));
        // Adding after load() means target.webViews only ever receives views that have already
        // been handed their request.
        list.add(player);
    }
}
