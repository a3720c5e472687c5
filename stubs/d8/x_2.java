package d8;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for the obfuscated Guava ImmutableMap type: hands on to Guava's ImmutableMap. */
public final class x_2 extends AbstractMap<Object, Object> {
    private final ImmutableMap<Object, Object> map;

    private x_2(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    public static x_2 a(Map<?, ?> map) {
        return new x_2(ImmutableMap.copyOf(map));
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
