// Stand-in: the process lifecycle owner under its obfuscated name: its counters, flags and the events it sent.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public static final b_2 i = new b_2();
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final Registry f = new Registry();

    public static class b_2 {
    }

    /** Keeps each event it is handed. */
    public static class Registry {
        public final List<g.a_2> events = new ArrayList<>();

        public void f(g.a_2 event) {
            events.add(event);
        }
    }
}
