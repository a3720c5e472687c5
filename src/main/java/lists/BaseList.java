/*
 * Gives AbstractList its size through getSize, which subclasses provide along with get, and offers
 * an index check.
 */
package lists;

import java.util.AbstractList;

/** Read-only list base: subclasses give getSize() and get(int). */
public abstract class BaseList extends AbstractList<Object> {
    public static final Companion Companion = new Companion();

    public abstract int getSize();

    /**
     * Final, so a subclass changes the size only through getSize.
     */
    @Override
    public final int size() {
        return getSize();
    }

    public static final class Companion {
        /**
         * Throws IndexOutOfBoundsException when index is negative or not below size.
         */
        public void checkIndex(int index, int size) {
            com.google.common.base.Preconditions.checkElementIndex(index, size);
        }
    }
}
