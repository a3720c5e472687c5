package collections;

import java.util.ArrayList;

/** A deque read by index and list iterator (callbacks in the order they were added). */
public final class IndexedDeque<E> extends ArrayList<E> {
}
