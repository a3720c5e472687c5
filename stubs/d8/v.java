package d8;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/** Stand-in for the obfuscated Guava ImmutableList type (GUIDE 4): hands on to Guava's ImmutableList. */
public final class v extends AbstractList<Object> implements RandomAccess {
    private final ImmutableList<Object> list;

    private v(ImmutableList<Object> list) {
        this.list = list;
    }

    public static v l(Collection<?> elements) {
        return new v(ImmutableList.copyOf(elements));
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
