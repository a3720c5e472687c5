// Stand-in: androidx's safe iterable map under an obfuscated name: its iterator type.
package p;

import java.util.Iterator;

public class b_2 {
    public static class e_2<T> implements Iterator<T> {
        private final Iterator<T> it;

        public e_2(Iterator<T> it) {
            this.it = it;
        }

        @Override
        public boolean hasNext() {
            return it.hasNext();
        }

        @Override
        public T next() {
            return it.next();
        }
    }
}
