// Stand-in: Room's invalidation tracker under its obfuscated name (Room is not in the build): its lock, flags and observers.
package androidx.room;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Object l = new Object();
    public boolean g;
    public final b_2 i = new b_2(0);
    public Closeable h;
    public final List<c_3> observers = new ArrayList<>();
    /** The observers with their wrappers. */
    public final ObserverMap j = new ObserverMap();

    public static class ObserverMap implements Iterable<java.util.Map.Entry<c_3, d_2>> {
        public final java.util.Map<c_3, d_2> map = new java.util.LinkedHashMap<>();

        @Override
        public p.b_2.e_2<java.util.Map.Entry<c_3, d_2>> iterator() {
            return new p.b_2.e_2<>(map.entrySet().iterator());
        }
    }

    /** An observer with the tables it watches. */
    public static class d_2 {
        public String[] invalidated;

        public void b(String[] tables) {
            invalidated = tables;
        }
    }

    public void a(c_3 observer) {
        observers.add(observer);
    }

    /** The tables being observed. */
    public static class b_2 {
        public final boolean[] b;
        public boolean d;

        public b_2(int tables) {
            b = new boolean[tables];
        }
    }

    /** An observer of tables. */
    public static class c_3 {
    }
}
