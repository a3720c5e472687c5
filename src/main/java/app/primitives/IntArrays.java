/*
 * Provides int helpers. IntArrayView is a fixed-size List<Integer> that reads and writes straight
 * through to one range of a backing int array. Two casts turn a long into an int: checkedCast
 * throws when the value does not fit, and saturatedCast clamps it. constrainToRange clamps a value
 * between a caller's minimum and a fixed maximum. toIntArray copies any collection of numbers into
 * a new int array, and it copies an IntArrayView's range directly instead of unboxing each
 * element.
 */
package app.primitives;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrays {


    /**
     * Covers array[start, end), and every public index is relative to start. The view shares the
     * caller's array, so a set here is seen by the array's holder and by every other view over it.
     * The constructors check no bounds.
     */
    public static final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        /**
         * Any non-Integer argument, null included, gives false, and every other case is delegated
         * to indexOf.
         */
        public boolean contains(Object obj) {
            return obj instanceof Integer && indexOf((Integer) obj) != -1;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Only another IntArrayView takes the unboxed element-by-element path below. Any other
            // list falls back to AbstractList.equals, which compares boxed elements in order.
            if (!(object instanceof IntArrayView)) {
                return super.equals(object);
            }
            IntArrayView that = (IntArrayView) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (array[start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }

        public Integer get(int index) {
            Preconditions.checkElementIndex(index, size());
            return array[start + index];
        }

        /**
         * Uses the List.hashCode formula with each int as its own hash, so it matches any equal
         * List<Integer>. For [1, 2]: 1*31+1 = 32, then 32*31+2 = 994.
         */
        public int hashCode() {
            int result = 1;
            for (int i = start; i < end; i++) {
                result = (result * 31) + array[i];
            }
            return result;
        }

        /**
         * Scans absolute positions and subtracts start on a hit. For array {5, 7, 7} viewed from 1
         * to 3, indexOf(7) hits absolute 1 and returns 0.
         */
        public int indexOf(Object object) {
            int i;
            if (!(object instanceof Integer)) {
                return -1;
            }
            int[] iArr = array;
            int intValue = (Integer) object;
            int i2 = start;
            int i3 = end;
            while (true) {
                if (i2 >= i3) {
                    i = -1;
                    break;
                }
                if (iArr[i2] == intValue) {
                    i = i2;
                    break;
                }
                i2++;
            }
            if (i >= 0) {
                return i - start;
            }
            return -1;
        }

        public boolean isEmpty() {
            return false;
        }

        /**
         * Scans backward from end - 1. With the same {5, 7, 7} view, absolute 2 is hit first and 2
         * - 1 = 1 is returned.
         */
        public int lastIndexOf(Object object) {
            int i;
            if (!(object instanceof Integer)) {
                return -1;
            }
            int[] iArr = array;
            int intValue = (Integer) object;
            int i2 = start;
            int i3 = end - 1;
            while (true) {
                if (i3 < i2) {
                    i = -1;
                    break;
                }
                if (iArr[i3] == intValue) {
                    i = i3;
                    break;
                }
                i3--;
            }
            if (i >= 0) {
                return i - start;
            }
            return -1;
        }

        public Integer set(int index, Integer element) {
            Preconditions.checkElementIndex(index, size());
            int previous = array[start + index];
            // A null element throws here, after the index check and before the write, so the array
            // is left unchanged.
            Objects.requireNonNull(element);
            array[start + index] = element;
            return previous;
        }

        public int size() {
            return end - start;
        }

        public List<Integer> subList(int fromIndex, int toIndex) {
            // fromIndex == toIndex == size() passes this check. Any empty range returns an
            // immutable empty list rather than a view.
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // The new view shares this array and shifts both bounds by start, so writes through it
            // land in the same storage.
            return new IntArrayView(array, start + fromIndex, start + toIndex);
        }

        public String toString() {
            // Reserves about five characters per element as a starting capacity. The first element
            // is written without a separator and the rest get a ", " prefix.
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(array[start]);
            for (int i = start + 1; i < end; i++) {
                builder.append(", ").append(array[i]);
            }
            return builder.append(']').toString();
        }

        public IntArrayView(int[] array) {
            this(array, 0, array.length);
        }

        public IntArrayView(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }
    }

    public static int checkedCast(long value) {
        // Narrowing and then widening back gives the original only when it fits. 2147483648L
        // narrows to -2147483648, which does not equal the input, so an IllegalArgumentException
        // is thrown.
        int result = (int) value;
        Preconditions.checkArgument(((long) result) == value, "Out of range: %s", value);
        return result;
    }

    /**
     * The maximum is fixed at 1073741823, and a min above it throws. Otherwise the value is
     * clamped: with min 10, a value of 5 gives 10 and Integer.MAX_VALUE gives 1073741823.
     */
    public static int constrainToRange(int value, int min) {
        if (min > 1073741823) {
            throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)",
                    Integer.valueOf(min), Integer.valueOf(1073741823)));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        if (collection instanceof IntArrayView) {
            IntArrayView collectionAsView = (IntArrayView) collection;
            return Arrays.copyOfRange(collectionAsView.array, collectionAsView.start, collectionAsView.end);
        }
        // Works on a toArray snapshot. A null element throws NullPointerException, and intValue
        // truncates wider numbers, so Long 4294967297 becomes 1. An empty collection gives an
        // empty array.
        Object[] collectionAsArray = collection.toArray();
        int len = collectionAsArray.length;
        int[] result = new int[len];
        for (int i = 0; i < len; i++) {
            result[i] = Objects.requireNonNull((Number) collectionAsArray[i]).intValue();
        }
        return result;
    }

    /**
     * Out-of-range values clamp to the nearest int bound, so 3000000000L gives Integer.MAX_VALUE.
     */
    public static int saturatedCast(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }


}
