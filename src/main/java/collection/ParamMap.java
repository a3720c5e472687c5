package collection;

import java.util.LinkedHashMap;

/** Request parameters, in the order they were put. */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {
}
