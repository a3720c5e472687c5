package d8;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Stand-in for the obfuscated Guava ImmutableList type: hands on to Guava's ImmutableList. */
public final class v extends AbstractList<Object> implements RandomAccess {
    private final ImmutableList<Object> list;

    private v(ImmutableList<Object> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /** A list being built. */
    public static final class a_2 {
        public final ImmutableList.Builder<Object> builder = ImmutableList.builder();

        public a_2 c(Object element) {
            builder.add(element);
            return this;
        }
    }

    /** The shared empty-list iterator state of Guava's list (read, never used). */
    public static final class b_2 {
    }

    public static final b_2 b = new b_2();

    /** The first size elements of the array, as a list. */
    public static v j(Object[] elements, int size) {
        return new v(ImmutableList.copyOf(java.util.Arrays.copyOf(elements, size)));
    }
}
