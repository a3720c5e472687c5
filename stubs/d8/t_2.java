// Stand-in: Guava's immutable collection builder helpers under their obfuscated name.
package d8;

public final class t_2 {
    public static final class b_2 {
        /** The capacity to grow an array to so that it holds at least minCapacity elements. */
        public static int b(int oldCapacity, int minCapacity) {
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) << 1;
            return capacity < 0 ? Integer.MAX_VALUE : capacity;
        }
    }
}
