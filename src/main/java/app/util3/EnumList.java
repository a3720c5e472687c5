/*
 * Presents an array of enum constants as a read-only list and looks up members by their ordinal
 * rather than by scanning. The lookups assume that slot i holds the constant whose ordinal is i,
 * as in the array from values(). An element that is not at its ordinal's slot gives false or -1.
 */
package app.util3;

import java.io.Serializable;

import checks.NullChecks;

import lists.BaseList;

public final class EnumList<T extends Enum<T>> extends BaseList implements Serializable {
	public final T[] elements;

	public EnumList(T[] elements) {
		this.elements = elements;
	}

	@Override
	public final int getSize() {
		return elements.length;
	}

	@Override
	public final Object get(int index) {
		BaseList.Companion.checkIndex(index, elements.length);
		return elements[index];
	}

	@Override
	public final boolean contains(Object element) {
		if (!(element instanceof Enum)) {
			return false;
		}
		Enum<?> enumElement = (Enum<?>) element;
		NullChecks.checkParameter(enumElement, "element");
		int ordinal = enumElement.ordinal();
		// Example: with constants of ordinals 0 to 2, an ordinal of 5 is out of range, so null is
		// compared with the element and the result is false. A constant of another enum type with
		// ordinal 1 also gives false, because the slot holds a different object.
		return (ordinal >= 0 && ordinal <= elements.length - 1 ? elements[ordinal] : null) == enumElement;
	}

	@Override
	public final int indexOf(Object element) {
		if (!(element instanceof Enum)) {
			return -1;
		}
		Enum<?> enumElement = (Enum<?>) element;
		NullChecks.checkParameter(enumElement, "element");
		int ordinal = enumElement.ordinal();
		return (ordinal >= 0 && ordinal <= elements.length - 1 ? elements[ordinal] : null) == enumElement ? ordinal : -1;
	}

	@Override
	public final int lastIndexOf(Object element) {
		if (!(element instanceof Enum)) {
			return -1;
		}
		Enum<?> enumElement = (Enum<?>) element;
		NullChecks.checkParameter(enumElement, "element");
		// Each constant can occupy only its own ordinal slot, so the first and last index are the
		// same.
		return indexOf(enumElement);
	}
}
