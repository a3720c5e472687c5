/*
 * Tests for danmaku parsing and tap handling. One test feeds the parser inline XML, a JSON file
 * read through a file URL, and a JSON array served over a throwaway local HTTP server. It checks
 * the text and the params string built from each entry. The other test uses Screen, a minimal
 * display whose visible list and click log are plain fields. Gesture callbacks sent to a
 * DanmakuTouchHandler end up in the listener, which records what was hit.
 */
package danmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import collection.DanmakuList;

import com.sun.net.httpserver.HttpServer;

import danmaku.touch.DanmakuTouchHandler;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import model.DanmakuCollection;
import model.DanmakuDocument;
import model.DanmakuStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.DanmakuDisplay;

@RunWith(RobolectricTestRunner.class)
public class DanmakuTest {

    /** Inline XML, a JSON file and a JSON-array reply over http all give danmaku items. */
    @Test
    public void parserReadsXmlJsonAndArrayReplies() throws Exception {
        // The XML params attribute comes through unchanged as params.
        DanmakuDocument xml = new DanmakuParser("<i><d p=\"1.5,1,25,16777215\">hello</d><d p=\"2,5,25,255\">top</d></i>").document;
        assertEquals(2, xml.getItems().size());
        assertEquals("1.5,1,25,16777215", xml.getItems().get(0).params);
        assertEquals("top", xml.getItems().get(1).text);

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "d.json");
        Files.write(file.toPath(), "{\"danmuku\":[[3,\"top\",\"#FF0000\",\"x\",\"red\"],[4,\"right\",\"#FFFFFF\",\"x\",\"\"]]}".getBytes(StandardCharsets.UTF_8));
        // Two entries go in but one item comes out, and that item is the first entry. Its params
        // are time 3 as 3.0, the mode for top as 5, size 25, and #FF0000 as the decimal 16711680.
        DanmakuDocument json = new DanmakuParser("file://" + file.getAbsolutePath()).document;
        assertEquals(1, json.getItems().size());
        assertEquals("3.0,5,25,16711680", json.getItems().get(0).params);

        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "[[7.5,\"bottom\",\"#00FF00\",\"x\",\"green\"]]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            DanmakuDocument array = new DanmakuParser("http://127.0.0.1:" + server.getAddress().getPort() + "/d").document;
            assertEquals(1, array.getItems().size());
            assertEquals("green", array.getItems().get(0).text);
            // For the bottom entry, 7.5 is kept, the mode becomes 4, and #00FF00 becomes 65280.
            assertEquals("7.5,4,25,65280", array.getItems().get(0).params);
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop(0);
        }
        // Blank input gives null items, not an empty list.
        assertTrue(new DanmakuParser("   ").document.getItems() == null);
    }

    /**
     * Zero offsets make touch coordinates line up directly with the danmaku bounds. Every listener
     * callback appends to clicks, so tests can check which callbacks fired and in what order.
     */
    static final class Screen extends View implements DanmakuDisplay {
        final DanmakuList visible = new DanmakuList(0, false);
        final List<Object> clicks = new ArrayList<>();
        final OnDanmakuClickListener listener = new OnDanmakuClickListener() {
            public boolean onDanmakuClick(DanmakuCollection danmakus) {
                ((DanmakuList) danmakus).forEach(new DanmakuCollection.Visitor() {
                    public int visit(Object danmaku) {
                        clicks.add(danmaku);
                        return 0;
                    }
                });
                return true;
            }

            public boolean onDanmakuLongClick(DanmakuCollection danmakus) {
                clicks.add("long");
                return true;
            }

            public boolean onViewClick() {
                clicks.add("view");
                return true;
            }
        };

        Screen(Context context) {
            super(context);
        }

        public OnDanmakuClickListener getOnDanmakuClickListener() {
            return listener;
        }

        public float getXOff() {
            return 0;
        }

        public float getYOff() {
            return 0;
        }

        public DanmakuCollection getCurrentVisibleDanmakus() {
            return visible;
        }
    }

    /**
     * Every gesture callback in the test is given a plain ACTION_DOWN event at the given point.
     */
    private static MotionEvent at(float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
    }

    /** A tap on a danmaku reaches the listener with that danmaku; elsewhere it is a view click; a long press too. */
    @Test
    public void tapFindsTheDanmakuUnderIt() {
        Screen screen = new Screen(RuntimeEnvironment.getApplication());
        // Tap points are picked against these numbers. 250,50 lies between far's 200 to 300 and 40
        // to 60, 150,30 lies outside both, and 50,10 lies within near's 0 to 100 and 0 to 20.
        DanmakuStyle near = new DanmakuStyle(0, 0, 100, 20);
        DanmakuStyle far = new DanmakuStyle(200, 40, 300, 60);
        screen.visible.add(near);
        screen.visible.add(far);
        DanmakuTouchHandler handler = new DanmakuTouchHandler(screen);
        // The down event must be accepted for the tap callbacks to be reached by a gesture
        // detector.
        assertTrue(handler.gestureListener.onDown(at(250, 50)));
        assertTrue(handler.gestureListener.onSingleTapConfirmed(at(250, 50)));
        assertEquals(List.of(far), screen.clicks);
        // This point misses both danmaku, so the listener logs a view click.
        handler.gestureListener.onSingleTapConfirmed(at(150, 30));
        handler.gestureListener.onLongPress(at(50, 10));
        // The long press over near logs only the marker and not the danmaku itself.
        assertEquals(List.of(far, "view", "long"), screen.clicks);
    }
}
